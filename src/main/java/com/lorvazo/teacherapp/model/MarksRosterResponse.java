/*
 * Receives a class roster for marks entry, with Gson filling ok, existing_count, the list of
 * roster rows and error. Callers read the rows through getRoster and success through either getOk
 * or isOk, which return the same field.
 */
package com.lorvazo.teacherapp.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class MarksRosterResponse {

    @SerializedName("error")
    private String error;

    /**
     * Count reported by the server under existing_count. It has no getter but takes part in
     * equals, hashCode and toString.
     */
    @SerializedName("existing_count")
    private int existingCount;

    @SerializedName("ok")
    private boolean ok;

    @SerializedName("roster")
    private List<MarksRosterRow> roster;

    public final boolean getOk() {
        return this.ok;
    }

    public final boolean isOk() {
        return this.ok;
    }

    public final List<MarksRosterRow> getRoster() {
        return this.roster;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarksRosterResponse)) {
            return false;
        }
        MarksRosterResponse marksRosterResponse = (MarksRosterResponse) obj;
        return this.ok == marksRosterResponse.ok && this.existingCount == marksRosterResponse.existingCount && Intrinsics.areEqual(this.roster, marksRosterResponse.roster) && Intrinsics.areEqual(this.error, marksRosterResponse.error);
    }

    public int hashCode() {
        // Folds ok, existingCount and roster in that order. roster is hashed directly, so it must
        // be non-null, while a null error adds 0.
        int hash = ((((Boolean.hashCode(this.ok) * 31) + Integer.hashCode(this.existingCount)) * 31) + this.roster.hashCode()) * 31;
        String error = this.error;
        return hash + (error == null ? 0 : error.hashCode());
    }

    public String toString() {
        return "MarksRosterResponse(ok=" + this.ok + ", existingCount=" + this.existingCount + ", roster=" + this.roster + ", error=" + this.error + ")";
    }
}
