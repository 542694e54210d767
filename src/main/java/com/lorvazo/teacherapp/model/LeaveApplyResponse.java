/*
 * Receives the server's reply to a leave application, with Gson filling ok, the created request
 * item and error from JSON. Only ok has a getter; the other two fields take part in equals,
 * hashCode and toString.
 */
package com.lorvazo.teacherapp.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class LeaveApplyResponse {

    @SerializedName("error")
    private String error;

    @SerializedName("ok")
    private boolean ok;

    @SerializedName("request")
    private LeaveRequestItem request;

    public final boolean getOk() {
        return this.ok;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LeaveApplyResponse)) {
            return false;
        }
        LeaveApplyResponse leaveApplyResponse = (LeaveApplyResponse) obj;
        // Two replies are equal when ok matches and request and error are each either both null or
        // equal by their own equals.
        return this.ok == leaveApplyResponse.ok && Intrinsics.areEqual(this.request, leaveApplyResponse.request) && Intrinsics.areEqual(this.error, leaveApplyResponse.error);
    }

    public int hashCode() {
        // Example: ok true with a null request and a null error gives (1231 * 31 + 0) * 31 + 0 =
        // 1182991.
        int hash = Boolean.hashCode(this.ok) * 31;
        LeaveRequestItem leaveRequestItem = this.request;
        int hash2 = (hash + (leaveRequestItem == null ? 0 : leaveRequestItem.hashCode())) * 31;
        String error = this.error;
        return hash2 + (error != null ? error.hashCode() : 0);
    }

    public String toString() {
        return "LeaveApplyResponse(ok=" + this.ok + ", request=" + this.request + ", error=" + this.error + ")";
    }
}
