/*
 * Carries an attendance history result: an ok flag, a summary of counts, the list of records and
 * an error text, under the JSON keys ok, summary, records and error. The constructor cannot make a
 * failed response: ok false or an error text can only arrive through JSON. All four fields are
 * final. equals, hashCode and toString use them in the same order.
 */
package com.lorvazo.teacherapp.model;

import helpers.HashCombiner;

import T1.i;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class AttendanceHistoryResponse {

    @SerializedName("ok")
    private final boolean ok;

    @SerializedName("summary")
    private final AttendanceSummary summary;

    @SerializedName("records")
    private final List<AttendanceRecord> records;

    @SerializedName("error")
    private final String error;

    // Builds a successful response without an error.
    public AttendanceHistoryResponse(AttendanceSummary summary, List<AttendanceRecord> records) {
        this.ok = true;
        this.summary = summary;
        this.records = records;
        this.error = null;
    }

    public final boolean getOk() {
        return this.ok;
    }

    /**
     * Returns the same flag as getOk, so callers may use either accessor.
     */
    public final boolean isOk() {
        return this.ok;
    }

    /**
     * Returns a raw List, so callers get no element type and must treat each element as an
     * AttendanceRecord themselves.
     */
    public final List getRecords() {
        return this.records;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AttendanceHistoryResponse)) {
            return false;
        }
        AttendanceHistoryResponse attendanceHistoryResponse = (AttendanceHistoryResponse) obj;
        return this.ok == attendanceHistoryResponse.ok && i.a(this.summary, attendanceHistoryResponse.summary) && i.a(this.records, attendanceHistoryResponse.records) && i.a(this.error, attendanceHistoryResponse.error);
    }

    @Override
    public final int hashCode() {
        // ok seeds the hash and a null summary counts as 0. Each step multiplies by 31 before the
        // next field joins. error is added last with no final multiply, and a null error adds 0.
        int okHash = Boolean.hashCode(this.ok) * 31;
        AttendanceSummary summary = this.summary;
        int summaryHash = (okHash + (summary == null ? 0 : summary.hashCode())) * 31;
        int recordsHash = HashCombiner.combineList(this.records, summaryHash, 31);
        String error = this.error;
        return recordsHash + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        boolean ok = this.ok;
        AttendanceSummary summary = this.summary;
        List records = this.records;
        String error = this.error;
        StringBuilder builder = new StringBuilder("AttendanceHistoryResponse(ok=");
        builder.append(ok);
        builder.append(", summary=");
        builder.append(summary);
        builder.append(", records=");
        builder.append(records);
        builder.append(", error=");
        builder.append(error);
        builder.append(")");
        return builder.toString();
    }
}
