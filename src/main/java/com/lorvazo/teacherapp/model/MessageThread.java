/*
 * Holds one message-thread summary as Gson reads it from JSON: the student and parent it concerns,
 * the class and section, the last message text, its sender type and time, and an unread count. No
 * code in the class assigns the fields. They hold whatever the matching @SerializedName keys
 * supplied, or the Java defaults (0 for ints, null for strings) when a key is absent. Access is
 * read-only through getters. toString, hashCode and equals cover all ten fields, so two threads
 * are equal only when every field matches.
 */
package com.lorvazo.teacherapp.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MessageThread {
    @SerializedName("id")
    private int id;
    @SerializedName("student_admission_no")
    private String studentAdmissionNo;
    @SerializedName("student_name")
    private String studentName;
    @SerializedName("parent_name")
    private String parentName;
    /**
     * The JSON key "class" is a Java keyword, so the field is named className and the annotation
     * maps the key onto it.
     */
    @SerializedName("class")
    private String className;
    @SerializedName("section")
    private String section;
    @SerializedName("last_text")
    private String lastText;
    @SerializedName("last_sender_type")
    private String lastSenderType;
    @SerializedName("last_at")
    private String lastAt;
    /**
     * Count of unread messages; it stays 0 when the key is missing from the JSON.
     */
    @SerializedName("unread")
    private int unread;

    public final int getId() {
        return this.id;
    }

    public final String getStudentAdmissionNo() {
        return this.studentAdmissionNo;
    }

    public final String getStudentName() {
        return this.studentName;
    }

    public final String getParentName() {
        return this.parentName;
    }

    public final String getClassName() {
        return this.className;
    }

    public final String getSection() {
        return this.section;
    }

    public final String getLastText() {
        return this.lastText;
    }

    public final String getLastSenderType() {
        return this.lastSenderType;
    }

    public final String getLastAt() {
        return this.lastAt;
    }

    public final int getUnread() {
        return this.unread;
    }

    @Override
    public final String toString() {
        return "MessageThread(id=" + this.id + ", studentAdmissionNo=" + this.studentAdmissionNo + ", studentName=" + this.studentName + ", parentName=" + this.parentName + ", className=" + this.className + ", section=" + this.section + ", lastText=" + this.lastText + ", lastSenderType=" + this.lastSenderType + ", lastAt=" + this.lastAt + ", unread=" + this.unread + ')';
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order as h = h * 31 + fieldHash, with null strings
        // counting as 0. studentAdmissionNo is hashed without a null check, so it must be non-null
        // before hashCode is called. The last step adds Integer.hashCode(unread), which is unread
        // itself, so two threads differing only by an unread count of 2 versus 3 hash one apart.
        return (((((((((((((((((Integer.hashCode(this.id) * 31) + this.studentAdmissionNo.hashCode()) * 31) + (this.studentName == null ? 0 : this.studentName.hashCode())) * 31) + (this.parentName == null ? 0 : this.parentName.hashCode())) * 31) + (this.className == null ? 0 : this.className.hashCode())) * 31) + (this.section == null ? 0 : this.section.hashCode())) * 31) + (this.lastText == null ? 0 : this.lastText.hashCode())) * 31) + (this.lastSenderType == null ? 0 : this.lastSenderType.hashCode())) * 31) + (this.lastAt != null ? this.lastAt.hashCode() : 0)) * 31) + Integer.hashCode(this.unread);
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance returns true before any field is compared.
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageThread)) {
            return false;
        }
        MessageThread messageThread = (MessageThread) other;
        // Primitive ids are compared with != before any string, so a cheap mismatch returns early.
        if (this.id != messageThread.id) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals; each string
        // pair below follows the same rule, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.studentAdmissionNo, messageThread.studentAdmissionNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.studentName, messageThread.studentName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parentName, messageThread.parentName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.className, messageThread.className)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.section, messageThread.section)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastText, messageThread.lastText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastSenderType, messageThread.lastSenderType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastAt, messageThread.lastAt)) {
            return false;
        }
        return this.unread == messageThread.unread;
    }
}
