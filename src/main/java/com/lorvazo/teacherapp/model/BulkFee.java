/*
 * Holds fee details parsed from JSON: the current balance and last status as strings, plus a
 * history list of FeeRecord entries, under keys current_balance, last_status and history. Getters
 * expose all three values. equals, hashCode and toString use them in the same order.
 */
package com.lorvazo.teacherapp.model;

import helpers.HashCombiner;

import T1.i;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class BulkFee {

    /**
     * The balance stays the string received; no number parsing or rounding happens in this class.
     */
    @SerializedName("current_balance")
    private String currentBalance;

    @SerializedName("last_status")
    private String lastStatus;

    @SerializedName("history")
    private List<FeeRecord> history;

    public final String getCurrentBalance() {
        return this.currentBalance;
    }

    public final List<FeeRecord> getHistory() {
        return this.history;
    }

    public final String getLastStatus() {
        return this.lastStatus;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BulkFee)) {
            return false;
        }
        BulkFee bulkFee = (BulkFee) obj;
        return i.a(this.currentBalance, bulkFee.currentBalance) && i.a(this.lastStatus, bulkFee.lastStatus) && i.a(this.history, bulkFee.history);
    }

    @Override
    public final int hashCode() {
        String currentBalance = this.currentBalance;
        int balanceHash = (currentBalance == null ? 0 : currentBalance.hashCode()) * 31;
        String lastStatus = this.lastStatus;
        // Example: both strings null give 0*31 = 0, then (0+0)*31 = 0. An empty history adds 1, so
        // the hash is 1.
        return this.history.hashCode() + ((balanceHash + (lastStatus != null ? lastStatus.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        String currentBalance = this.currentBalance;
        String lastStatus = this.lastStatus;
        List<FeeRecord> history = this.history;
        StringBuilder builder = HashCombiner.builderOf("BulkFee(currentBalance=", currentBalance, ", lastStatus=", lastStatus, ", history=");
        builder.append(history);
        builder.append(")");
        return builder.toString();
    }
}
