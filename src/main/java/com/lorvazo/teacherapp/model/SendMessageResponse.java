/*
 * Models the reply to sending a chat message: an ok flag, the ChatMessage the reply carries and an
 * error text, filled by Gson from the annotated keys. Getters cover ok and message only. Unlike
 * the list-bearing responses, hashCode accepts a null message and counts it as 0.
 */
package com.lorvazo.teacherapp.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SendMessageResponse {
    @SerializedName("ok")
    private boolean ok;
    @SerializedName("message")
    private ChatMessage message;
    @SerializedName("error")
    private String error;

    public final ChatMessage getMessage() {
        return this.message;
    }

    public final boolean getOk() {
        return this.ok;
    }

    @Override
    public final String toString() {
        boolean ok = this.ok;
        ChatMessage message = this.message;
        String error = this.error;
        return "SendMessageResponse(ok=" + ok + ", message=" + message + ", error=" + error + ')';
    }

    @Override
    public final int hashCode() {
        // For example, ok true with message and error both null hashes to (1231*31+0)*31+0 =
        // 1,182,991.
        return (((Boolean.hashCode(this.ok) * 31) + (this.message == null ? 0 : this.message.hashCode())) * 31) + (this.error == null ? 0 : this.error.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SendMessageResponse)) {
            return false;
        } else {
            SendMessageResponse response = (SendMessageResponse) other;
            // Compares ok, then the message through ChatMessage.equals (two nulls count as equal),
            // then error.
            if (this.ok != response.ok) {
                return false;
            } else if (!Intrinsics.areEqual(this.message, response.message)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.error, response.error);
            }
        }
    }
}
