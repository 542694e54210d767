/*
 * Parses the reply to an attendance save: an ok flag, an int count under key marked, an
 * already_marked flag and an error text. Callers can read only ok and error. marked and
 * alreadyMarked appear only in equals, hashCode and toString.
 */
package com.lorvazo.teacherapp.model;

import T1.i;

import com.google.gson.annotations.SerializedName;

public final class AttendanceSaveResponse {

    @SerializedName("ok")
    private boolean ok;

    @SerializedName("marked")
    private int marked;

    @SerializedName("already_marked")
    private boolean alreadyMarked;

    @SerializedName("error")
    private String error;

    public final String getError() {
        return this.error;
    }

    public final boolean getOk() {
        return this.ok;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AttendanceSaveResponse)) {
            return false;
        }
        AttendanceSaveResponse attendanceSaveResponse = (AttendanceSaveResponse) obj;
        return this.ok == attendanceSaveResponse.ok && this.marked == attendanceSaveResponse.marked && this.alreadyMarked == attendanceSaveResponse.alreadyMarked && i.a(this.error, attendanceSaveResponse.error);
    }

    @Override
    public final int hashCode() {
        // Example with ok true, marked 0, alreadyMarked false and error null: 1231*31 = 38161,
        // then (0+38161)*31 = 1182991, then (1237+1182991)*31 = 36711068. The null error adds 0,
        // so the hash is 36711068.
        int okHash = Boolean.hashCode(this.ok) * 31;
        int markedHash = (Integer.hashCode(this.marked) + okHash) * 31;
        int alreadyMarkedHash = (Boolean.hashCode(this.alreadyMarked) + markedHash) * 31;
        String error = this.error;
        return alreadyMarkedHash + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        boolean ok = this.ok;
        int marked = this.marked;
        boolean alreadyMarked = this.alreadyMarked;
        String error = this.error;
        StringBuilder builder = new StringBuilder("AttendanceSaveResponse(ok=");
        builder.append(ok);
        builder.append(", marked=");
        builder.append(marked);
        builder.append(", alreadyMarked=");
        builder.append(alreadyMarked);
        builder.append(", error=");
        builder.append(error);
        builder.append(")");
        return builder.toString();
    }
}
