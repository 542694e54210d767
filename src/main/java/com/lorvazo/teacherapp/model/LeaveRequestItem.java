/*
 * Models one leave request as the server returns it: id, type, date range, day count, reason,
 * status and decision remarks, which Gson fills from snake_case keys. Getters expose every field
 * except id. equals, hashCode and toString run through the fields in the order id, leaveType,
 * fromDate, toDate, days, reason, status, decisionRemarks. The same type serves as the created
 * request in LeaveApplyResponse and as each entry of LeaveListResponse's list.
 */
package com.lorvazo.teacherapp.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class LeaveRequestItem {

    /**
     * Day count held as an int; Gson leaves it at 0 when the key is absent from the JSON.
     */
    @SerializedName("days")
    private int days;

    @SerializedName("decision_remarks")
    private String decisionRemarks;

    @SerializedName("from_date")
    private String fromDate;

    /**
     * Numeric identifier. It has no getter, but it is the first field that equals and hashCode
     * compare.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("leave_type")
    private String leaveType;

    @SerializedName("reason")
    private String reason;

    @SerializedName("status")
    private String status;

    @SerializedName("to_date")
    private String toDate;

    public final int getDays() {
        return this.days;
    }

    public final String getDecisionRemarks() {
        return this.decisionRemarks;
    }

    public final String getFromDate() {
        return this.fromDate;
    }

    public final String getLeaveType() {
        return this.leaveType;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LeaveRequestItem)) {
            return false;
        }
        LeaveRequestItem leaveRequestItem = (LeaveRequestItem) obj;
        // The two ints, id and days, compare with ==, and the six strings compare through
        // areEqual, so null matches null.
        return this.id == leaveRequestItem.id && Intrinsics.areEqual(this.leaveType, leaveRequestItem.leaveType) && Intrinsics.areEqual(this.fromDate, leaveRequestItem.fromDate) && Intrinsics.areEqual(this.toDate, leaveRequestItem.toDate) && this.days == leaveRequestItem.days && Intrinsics.areEqual(this.reason, leaveRequestItem.reason) && Intrinsics.areEqual(this.status, leaveRequestItem.status) && Intrinsics.areEqual(this.decisionRemarks, leaveRequestItem.decisionRemarks);
    }

    public final String getReason() {
        return this.reason;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getToDate() {
        return this.toDate;
    }

    public int hashCode() {
        // Each field folds in as (hash + fieldHash) * 31, with 0 for a null string.
        // Integer.hashCode returns the value itself, so id 5 starts the fold at 155.
        int hash = Integer.hashCode(this.id) * 31;
        String leaveType = this.leaveType;
        int hash2 = (hash + (leaveType == null ? 0 : leaveType.hashCode())) * 31;
        String fromDate = this.fromDate;
        int hash3 = (hash2 + (fromDate == null ? 0 : fromDate.hashCode())) * 31;
        String toDate = this.toDate;
        int hash4 = (((hash3 + (toDate == null ? 0 : toDate.hashCode())) * 31) + Integer.hashCode(this.days)) * 31;
        String reason = this.reason;
        int hash5 = (hash4 + (reason == null ? 0 : reason.hashCode())) * 31;
        String status = this.status;
        int hash6 = (hash5 + (status == null ? 0 : status.hashCode())) * 31;
        String decisionRemarks = this.decisionRemarks;
        return hash6 + (decisionRemarks != null ? decisionRemarks.hashCode() : 0);
    }

    public String toString() {
        return "LeaveRequestItem(id=" + this.id + ", leaveType=" + this.leaveType + ", fromDate=" + this.fromDate + ", toDate=" + this.toDate + ", days=" + this.days + ", reason=" + this.reason + ", status=" + this.status + ", decisionRemarks=" + this.decisionRemarks + ")";
    }
}
