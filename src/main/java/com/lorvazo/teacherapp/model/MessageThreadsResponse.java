/*
 * Wraps the JSON reply that lists message threads: an ok flag, a retention period in days, the
 * list of MessageThread entries and an error text. Gson fills the fields from the keys in
 * @SerializedName, since nothing in the class assigns them. The error field has no getter and is
 * reached only through toString, hashCode and equals.
 */
package com.lorvazo.teacherapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MessageThreadsResponse {
    @SerializedName("ok")
    private boolean ok;
    @SerializedName("retention_days")
    private int retentionDays;
    @SerializedName("threads")
    private List<MessageThread> threads;
    @SerializedName("error")
    private String error;

    public final boolean getOk() {
        return this.ok;
    }

    public final int getRetentionDays() {
        return this.retentionDays;
    }

    public final List<MessageThread> getThreads() {
        return this.threads;
    }

    @Override
    public final String toString() {
        return "MessageThreadsResponse(ok=" + this.ok + ", retentionDays=" + this.retentionDays + ", threads=" + this.threads + ", error=" + this.error + ')';
    }

    @Override
    public final int hashCode() {
        // threads is hashed without a null check, so a reply that lacks the "threads" key leaves
        // it null and hashCode throws NullPointerException. error counts as 0 when null.
        return (((((Boolean.hashCode(this.ok) * 31) + Integer.hashCode(this.retentionDays)) * 31) + this.threads.hashCode()) * 31) + (this.error == null ? 0 : this.error.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageThreadsResponse)) {
            return false;
        }
        MessageThreadsResponse messageThreadsResponse = (MessageThreadsResponse) other;
        if (this.ok != messageThreadsResponse.ok) {
            return false;
        }
        if (this.retentionDays != messageThreadsResponse.retentionDays) {
            return false;
        }
        // List equality compares the elements in order using MessageThread.equals, so the same
        // threads in a different order are not equal.
        if (!Intrinsics.areEqual(this.threads, messageThreadsResponse.threads)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, messageThreadsResponse.error);
    }
}
