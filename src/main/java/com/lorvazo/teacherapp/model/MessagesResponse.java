/*
 * Models the JSON reply that carries a list of ChatMessage entries, together with an ok flag, a
 * retention period in days and an error text, all set by Gson from the annotated keys. Getters
 * expose ok, retentionDays and messages. error is visible only in toString and the equality
 * methods.
 */
package com.lorvazo.teacherapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MessagesResponse {
    @SerializedName("ok")
    private boolean ok;
    @SerializedName("retention_days")
    private int retentionDays;
    @SerializedName("messages")
    private List<ChatMessage> messages;
    @SerializedName("error")
    private String error;

    public final List<ChatMessage> getMessages() {
        return this.messages;
    }

    public final boolean getOk() {
        return this.ok;
    }

    public final int getRetentionDays() {
        return this.retentionDays;
    }

    @Override
    public final String toString() {
        boolean ok = this.ok;
        int retentionDays = this.retentionDays;
        List messages = this.messages;
        String error = this.error;
        return "MessagesResponse(ok=" + ok + ", retentionDays=" + retentionDays + ", messages=" + messages + ", error=" + error + ')';
    }

    @Override
    public final int hashCode() {
        // messages must be non-null here, and an empty list contributes 1. For example, ok=false,
        // retentionDays=30, no messages and a null error give ((1237*31+30)*31+1)*31+0 =
        // 36,880,328.
        return (((((Boolean.hashCode(this.ok) * 31) + Integer.hashCode(this.retentionDays)) * 31) + this.messages.hashCode()) * 31) + (this.error == null ? 0 : this.error.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        // The else-if chain checks identity, then type, then ok, retentionDays, messages and error
        // in that order; the first difference decides the result.
        if (this == other) {
            return true;
        } else if (!(other instanceof MessagesResponse)) {
            return false;
        } else {
            MessagesResponse response = (MessagesResponse) other;
            if (this.ok != response.ok) {
                return false;
            } else if (this.retentionDays != response.retentionDays) {
                return false;
            } else if (!Intrinsics.areEqual(this.messages, response.messages)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.error, response.error);
            }
        }
    }
}
