/*
 * Receives a list of leave request items from the server, which Gson maps from the keys ok,
 * requests and error. Callers read ok and the list through getters, and equals, hashCode and
 * toString cover all three fields.
 */
package com.lorvazo.teacherapp.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class LeaveListResponse {

    @SerializedName("error")
    private String error;

    @SerializedName("ok")
    private boolean ok;

    @SerializedName("requests")
    private List<LeaveRequestItem> requests;

    public final boolean getOk() {
        return this.ok;
    }

    public final List<LeaveRequestItem> getRequests() {
        return this.requests;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LeaveListResponse)) {
            return false;
        }
        LeaveListResponse leaveListResponse = (LeaveListResponse) obj;
        return this.ok == leaveListResponse.ok && Intrinsics.areEqual(this.requests, leaveListResponse.requests) && Intrinsics.areEqual(this.error, leaveListResponse.error);
    }

    public int hashCode() {
        int hash = Boolean.hashCode(this.ok) * 31;
        // requests is hashed directly, so hashCode needs a non-null list. Only error gets a null
        // check, and a null error adds 0.
        int hash2 = (hash + this.requests.hashCode()) * 31;
        String error = this.error;
        return hash2 + (error != null ? error.hashCode() : 0);
    }

    public String toString() {
        return "LeaveListResponse(ok=" + this.ok + ", requests=" + this.requests + ", error=" + this.error + ")";
    }
}
