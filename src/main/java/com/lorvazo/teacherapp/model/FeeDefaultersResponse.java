/*
 * Wraps the fee defaulters reply: an ok flag, the list of FeeDefaulter entries, a total_due amount
 * and an error string, all filled by Gson. totalDue is read from its own key and is not summed
 * here from the defaulters' balances. The error field has no getter and appears only in equals,
 * hashCode and toString.
 */
package com.lorvazo.teacherapp.model;

import T1.i;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class FeeDefaultersResponse {

    @SerializedName("ok")
    private boolean ok;

    @SerializedName("defaulters")
    private List<FeeDefaulter> defaulters;

    @SerializedName("total_due")
    private long totalDue;

    @SerializedName("error")
    private String error;

    public final List getDefaulters() {
        return this.defaulters;
    }

    public final boolean getOk() {
        return this.ok;
    }

    public final long getTotalDue() {
        return this.totalDue;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FeeDefaultersResponse)) {
            return false;
        }
        FeeDefaultersResponse other = (FeeDefaultersResponse) o;
        // The cheap primitive checks on ok and totalDue run first, so a differing total ends the
        // comparison before the lists are walked.
        return this.ok == other.ok
                && this.totalDue == other.totalDue
                && i.a(this.defaulters, other.defaulters)
                && i.a(this.error, other.error);
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.ok);
        // Folds totalDue in right after ok, so ok true and totalDue 4500 give 1231*31 + 4500 =
        // 42661 before defaulters and error are added.
        result = result * 31 + Long.hashCode(this.totalDue);
        result = result * 31 + this.defaulters.hashCode();
        result = result * 31 + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "FeeDefaultersResponse(ok=" + this.ok + ", totalDue=" + this.totalDue + ", defaulters="
                + this.defaulters + ", error=" + this.error + ")";
    }
}
