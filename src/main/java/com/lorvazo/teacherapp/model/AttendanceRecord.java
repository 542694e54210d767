/*
 * Holds one attendance entry parsed from JSON: date, type, in time and exit time, kept as plain
 * strings under keys att_date, att_type, in_time and exit_time. It has getters only, and any of
 * the four may be null. equals and hashCode cover all four fields in the same order.
 */
package com.lorvazo.teacherapp.model;

import helpers.HashCombiner;

import T1.i;

import com.google.gson.annotations.SerializedName;

public final class AttendanceRecord {

    /**
     * Dates and times stay as the raw JSON strings; no parsing or format check happens in this
     * class.
     */
    @SerializedName("att_date")
    private String date;

    @SerializedName("att_type")
    private String type;

    @SerializedName("in_time")
    private String inTime;

    @SerializedName("exit_time")
    private String exitTime;

    public final String getDate() {
        return this.date;
    }

    public final String getExitTime() {
        return this.exitTime;
    }

    public final String getInTime() {
        return this.inTime;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AttendanceRecord)) {
            return false;
        }
        AttendanceRecord attendanceRecord = (AttendanceRecord) obj;
        return i.a(this.date, attendanceRecord.date) && i.a(this.type, attendanceRecord.type) && i.a(this.inTime, attendanceRecord.inTime) && i.a(this.exitTime, attendanceRecord.exitTime);
    }

    @Override
    public final int hashCode() {
        String date = this.date;
        // Every field is null-checked as it is folded in. A record with all four fields null
        // therefore hashes to 0, because each step is (0+0)*31.
        int dateHash = (date == null ? 0 : date.hashCode()) * 31;
        String type = this.type;
        int typeHash = (dateHash + (type == null ? 0 : type.hashCode())) * 31;
        String inTime = this.inTime;
        int inTimeHash = (typeHash + (inTime == null ? 0 : inTime.hashCode())) * 31;
        String exitTime = this.exitTime;
        return inTimeHash + (exitTime != null ? exitTime.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String date = this.date;
        String type = this.type;
        String inTime = this.inTime;
        String exitTime = this.exitTime;
        // The first three labels and two values go through builderOf; inTime and exitTime are
        // appended afterwards in field order.
        StringBuilder builder = HashCombiner.builderOf("AttendanceRecord(date=", date, ", type=", type, ", inTime=");
        builder.append(inTime);
        builder.append(", exitTime=");
        builder.append(exitTime);
        builder.append(")");
        return builder.toString();
    }
}
