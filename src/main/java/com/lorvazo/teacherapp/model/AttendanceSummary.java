/*
 * Holds int counts read from JSON keys P, A, L and total into present, absent, leave and total.
 * There are no getters, so only equals, hashCode and toString read the fields. Missing keys leave
 * the count at 0.
 */
package com.lorvazo.teacherapp.model;

import com.google.gson.annotations.SerializedName;

public final class AttendanceSummary {

    @SerializedName("P")
    private int present;

    @SerializedName("A")
    private int absent;

    @SerializedName("L")
    private int leave;

    /**
     * total is read as its own key and is not computed from the other three here, so nothing makes
     * it equal their sum.
     */
    @SerializedName("total")
    private int total;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AttendanceSummary)) {
            return false;
        }
        AttendanceSummary attendanceSummary = (AttendanceSummary) obj;
        return this.present == attendanceSummary.present && this.absent == attendanceSummary.absent && this.leave == attendanceSummary.leave && this.total == attendanceSummary.total;
    }

    @Override
    public final int hashCode() {
        // Example: present 1 and the rest 0 give 1*31 = 31, then 31*31 = 961, then 961*31 = 29791,
        // plus 0 for total. All zeros hash to 0.
        return Integer.hashCode(this.total) + ((Integer.hashCode(this.leave) + ((Integer.hashCode(this.absent) + (Integer.hashCode(this.present) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        int present = this.present;
        int absent = this.absent;
        int leave = this.leave;
        int total = this.total;
        StringBuilder builder = new StringBuilder("AttendanceSummary(present=");
        builder.append(present);
        builder.append(", absent=");
        builder.append(absent);
        builder.append(", leave=");
        builder.append(leave);
        builder.append(", total=");
        builder.append(total);
        builder.append(")");
        return builder.toString();
    }
}
