/*
 * Pairs an AttendanceSummary with its list of AttendanceRecord entries, read from JSON keys
 * summary and records, and exposes both through getters.
 */
package com.lorvazo.teacherapp.model;

import T1.i;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class BulkAttendance {

    @SerializedName("summary")
    private AttendanceSummary summary;

    @SerializedName("records")
    private List<AttendanceRecord> records;

    public final List<AttendanceRecord> getRecords() {
        return this.records;
    }

    public final AttendanceSummary getSummary() {
        return this.summary;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BulkAttendance)) {
            return false;
        }
        BulkAttendance bulkAttendance = (BulkAttendance) obj;
        return i.a(this.summary, bulkAttendance.summary) && i.a(this.records, bulkAttendance.records);
    }

    @Override
    public final int hashCode() {
        AttendanceSummary summary = this.summary;
        // Example: a null summary gives 0*31 = 0. An empty records list hashes to 1 under the List
        // contract, so the result is 1.
        return this.records.hashCode() + ((summary == null ? 0 : summary.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "BulkAttendance(summary=" + this.summary + ", records=" + this.records + ")";
    }
}
