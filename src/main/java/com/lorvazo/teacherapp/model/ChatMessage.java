/*
 * Represents one chat message decoded by Gson, with an id, sender type and name, text, an
 * attachment flag, the "at" value and a "mine" flag. Getters expose every field except senderType,
 * while equals, hashCode and toString use all seven.
 */
package com.lorvazo.teacherapp.model;

import T1.i;

import com.google.gson.annotations.SerializedName;

public final class ChatMessage {

    @SerializedName("id")
    private int id;

    @SerializedName("sender_type")
    private String senderType;

    @SerializedName("sender_name")
    private String senderName;

    @SerializedName("text")
    private String text;

    @SerializedName("has_attachment")
    private boolean hasAttachment;

    @SerializedName("at")
    private String at;

    /**
     * Taken as sent under the JSON key "mine"; nothing in this class derives it.
     */
    @SerializedName("mine")
    private boolean mine;

    public final String getAt() {
        return this.at;
    }

    public final boolean getHasAttachment() {
        return this.hasAttachment;
    }

    public final int getId() {
        return this.id;
    }

    public final boolean getMine() {
        return this.mine;
    }

    public final String getSenderName() {
        return this.senderName;
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChatMessage)) {
            return false;
        }
        ChatMessage other = (ChatMessage) o;
        // Primitive fields compare with == and object fields through i.a, all seven in declaration
        // order.
        return this.id == other.id
                && i.a(this.senderType, other.senderType)
                && i.a(this.senderName, other.senderName)
                && i.a(this.text, other.text)
                && this.hasAttachment == other.hasAttachment
                && i.a(this.at, other.at)
                && this.mine == other.mine;
    }

    @Override
    public final int hashCode() {
        // The fold starts from the id, so id 7 gives 7, and each next field is added as result*31
        // + hash; each boolean adds 1231 when true and 1237 when false.
        int result = Integer.hashCode(this.id);
        result = result * 31 + this.senderType.hashCode();
        result = result * 31 + this.senderName.hashCode();
        result = result * 31 + this.text.hashCode();
        result = result * 31 + Boolean.hashCode(this.hasAttachment);
        result = result * 31 + this.at.hashCode();
        result = result * 31 + Boolean.hashCode(this.mine);
        return result;
    }

    @Override
    public final String toString() {
        return "ChatMessage(id=" + this.id + ", senderType=" + this.senderType + ", senderName=" + this.senderName
                + ", text=" + this.text + ", hasAttachment=" + this.hasAttachment + ", at=" + this.at + ", mine="
                + this.mine + ")";
    }
}
