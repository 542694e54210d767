/*
 * Holds the fee reply that Gson maps from the JSON keys ok, current_balance, last_status, history
 * and error. The constructor can also build it directly as a success. equals, hashCode and
 * toString cover the same five fields in the same order, so two replies are equal only when every
 * field matches.
 */
package com.lorvazo.teacherapp.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class FeeResponse {

    @SerializedName("ok")
    private final boolean ok;

    @SerializedName("current_balance")
    private final String currentBalance;

    @SerializedName("last_status")
    private final String lastStatus;

    @SerializedName("history")
    private final List<FeeRecord> history;

    @SerializedName("error")
    private final String error;

    /**
     * Builds a successful reply: ok is fixed to true and error to null, so only the three passed
     * values differ between instances made this way.
     */
    public FeeResponse(String currentBalance, String lastStatus, List<FeeRecord> history) {
        this.ok = true;
        this.currentBalance = currentBalance;
        this.lastStatus = lastStatus;
        this.history = history;
        this.error = null;
    }

    public final boolean getOk() {
        return this.ok;
    }

    public final List<FeeRecord> getHistory() {
        return this.history;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeeResponse)) {
            return false;
        }
        FeeResponse feeResponse = (FeeResponse) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so a null
        // balance matches only another null balance.
        return this.ok == feeResponse.ok && Intrinsics.areEqual(this.currentBalance, feeResponse.currentBalance) && Intrinsics.areEqual(this.lastStatus, feeResponse.lastStatus) && Intrinsics.areEqual(this.history, feeResponse.history) && Intrinsics.areEqual(this.error, feeResponse.error);
    }

    public int hashCode() {
        // Starts from Boolean.hashCode, which is 1231 for true and 1237 for false, then folds each
        // later field as (hash + fieldHash) * 31, with 0 for a null string. history must be
        // non-null here, since its hashCode is called directly.
        int hash = Boolean.hashCode(this.ok) * 31;
        String currentBalance = this.currentBalance;
        int hash2 = (hash + (currentBalance == null ? 0 : currentBalance.hashCode())) * 31;
        String lastStatus = this.lastStatus;
        int hash3 = (((hash2 + (lastStatus == null ? 0 : lastStatus.hashCode())) * 31) + this.history.hashCode()) * 31;
        String error = this.error;
        return hash3 + (error != null ? error.hashCode() : 0);
    }

    public String toString() {
        return "FeeResponse(ok=" + this.ok + ", currentBalance=" + this.currentBalance + ", lastStatus=" + this.lastStatus + ", history=" + this.history + ", error=" + this.error + ")";
    }
}
