/*
 * Carries a leave application as the JSON body with keys leave_type, from_date, to_date and
 * reason, and gives it value equality over those four fields. Only leaveType is required: the
 * constructor rejects a null one, while the other three may be null throughout equals, hashCode
 * and toString.
 */
package com.lorvazo.teacherapp.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class LeaveApplyRequest {

    @SerializedName("leave_type")
    private final String leaveType;

    @SerializedName("from_date")
    private final String fromDate;

    @SerializedName("to_date")
    private final String toDate;

    @SerializedName("reason")
    private final String reason;

    public LeaveApplyRequest(String leaveType, String fromDate, String toDate, String reason) {
        // Throws NullPointerException naming leaveType when it is null, which lets hashCode call
        // leaveType.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(leaveType, "leaveType");
        this.leaveType = leaveType;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.reason = reason;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LeaveApplyRequest)) {
            return false;
        }
        LeaveApplyRequest leaveApplyRequest = (LeaveApplyRequest) obj;
        // Compares the same four fields that hashCode folds; areEqual counts a pair of nulls as
        // equal.
        return Intrinsics.areEqual(this.leaveType, leaveApplyRequest.leaveType) && Intrinsics.areEqual(this.fromDate, leaveApplyRequest.fromDate) && Intrinsics.areEqual(this.toDate, leaveApplyRequest.toDate) && Intrinsics.areEqual(this.reason, leaveApplyRequest.reason);
    }

    public int hashCode() {
        // Fields combine in declaration order with multiplier 31, the same order equals compares
        // them. A null fromDate, toDate or reason adds 0.
        return (((((this.leaveType.hashCode() * 31) + (this.fromDate == null ? 0 : this.fromDate.hashCode())) * 31) + (this.toDate == null ? 0 : this.toDate.hashCode())) * 31) + (this.reason == null ? 0 : this.reason.hashCode());
    }

    public String toString() {
        return "LeaveApplyRequest(leaveType=" + this.leaveType + ", fromDate=" + this.fromDate + ", toDate=" + this.toDate + ", reason=" + this.reason + ")";
    }
}
