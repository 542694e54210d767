/*
 * Pairs a card id under JSON key rfid with a status string, and is the element type of the marks
 * list in AttendanceSaveRequest.
 */
package com.lorvazo.teacherapp.model;

import T1.i;

import com.google.gson.annotations.SerializedName;

public final class AttendanceMark {

    @SerializedName("rfid")
    private final String rfid;

    @SerializedName("status")
    private final String status;

    public AttendanceMark(String rfid, String status) {
        i.e(rfid, "rfid");
        i.e(status, "status");
        this.rfid = rfid;
        this.status = status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AttendanceMark)) {
            return false;
        }
        AttendanceMark attendanceMark = (AttendanceMark) obj;
        return i.a(this.rfid, attendanceMark.rfid) && i.a(this.status, attendanceMark.status);
    }

    @Override
    public final int hashCode() {
        // Example: an rfid hash of 10 and a status hash of 2 give 10*31+2 = 312. Swapping the two
        // values gives a different result, so field order matters.
        return this.status.hashCode() + (this.rfid.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AttendanceMark(rfid=" + this.rfid + ", status=" + this.status + ")";
    }
}
