/*
 * Holds the roster returned for taking attendance: an ok flag, the date, whether attendance was
 * already marked, one AttendanceRosterRow per entry and an error text. Only ok and roster have
 * getters. date, alreadyMarked and error reach callers only through equals, hashCode and toString.
 */
package com.lorvazo.teacherapp.model;

import helpers.HashCombiner;

import T1.i;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class AttendanceRosterResponse {

    @SerializedName("ok")
    private boolean ok;

    @SerializedName("date")
    private String date;

    /**
     * If the already_marked key is missing from the JSON, this primitive keeps its default false.
     */
    @SerializedName("already_marked")
    private boolean alreadyMarked;

    @SerializedName("roster")
    private List<AttendanceRosterRow> roster;

    @SerializedName("error")
    private String error;

    public final boolean getOk() {
        return this.ok;
    }

    /**
     * Returns the same flag as getOk.
     */
    public final boolean isOk() {
        return this.ok;
    }

    public final List<AttendanceRosterRow> getRoster() {
        return this.roster;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AttendanceRosterResponse)) {
            return false;
        }
        AttendanceRosterResponse attendanceRosterResponse = (AttendanceRosterResponse) obj;
        return this.ok == attendanceRosterResponse.ok && i.a(this.date, attendanceRosterResponse.date) && this.alreadyMarked == attendanceRosterResponse.alreadyMarked && i.a(this.roster, attendanceRosterResponse.roster) && i.a(this.error, attendanceRosterResponse.error);
    }

    @Override
    public final int hashCode() {
        // Example with ok false and everything else at its default: 1237*31 = 38347. A null date
        // gives (38347+0)*31 = 1188757. alreadyMarked false gives (1237+1188757)*31 = 36889814,
        // and that value seeds the roster step.
        int okHash = Boolean.hashCode(this.ok) * 31;
        String date = this.date;
        int dateHash = (okHash + (date == null ? 0 : date.hashCode())) * 31;
        int markedHash = (Boolean.hashCode(this.alreadyMarked) + dateHash) * 31;
        int rosterHash = HashCombiner.combineList(this.roster, markedHash, 31);
        String error = this.error;
        return rosterHash + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        boolean ok = this.ok;
        String date = this.date;
        boolean alreadyMarked = this.alreadyMarked;
        List<AttendanceRosterRow> roster = this.roster;
        String error = this.error;
        StringBuilder builder = new StringBuilder("AttendanceRosterResponse(ok=");
        builder.append(ok);
        builder.append(", date=");
        builder.append(date);
        builder.append(", alreadyMarked=");
        builder.append(alreadyMarked);
        builder.append(", roster=");
        builder.append(roster);
        builder.append(", error=");
        // The error value and the closing parenthesis are the last parts of the text, after
        // roster.
        return HashCombiner.finish(builder, error, ")");
    }
}
