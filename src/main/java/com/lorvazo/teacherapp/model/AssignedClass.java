/*
 * Holds one class assignment read from JSON under the keys class, section, subjects, campus,
 * session and homeroom, and builds a label for display from it. equals compares all six fields.
 * hashCode folds the same six fields in the same order with multiplier 31, so equal objects give
 * equal hashes. session has no getter, so only equals, hashCode and toString read it.
 */
package com.lorvazo.teacherapp.model;

import helpers.HashCombiner;

import T1.i;

import kotlin.text.StringsKt;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class AssignedClass {

    /**
     * The Java field name differs from the JSON key "class", so this annotation alone binds them;
     * if the key changes, the field keeps its default null.
     */
    @SerializedName("class")
    private String className;

    @SerializedName("section")
    private String section;

    @SerializedName("subjects")
    private List<String> subjects;

    @SerializedName("campus")
    private String campus;

    @SerializedName("session")
    private String session;

    @SerializedName("homeroom")
    private boolean homeroom;

    public final String getClassName() {
        return this.className;
    }

    public final String getSection() {
        return this.section;
    }

    public final List<String> getSubjects() {
        return this.subjects;
    }

    public final String getCampus() {
        return this.campus;
    }

    public final boolean isHomeroom() {
        return this.homeroom;
    }

    // The campus is only shown when it is set and not blank.
    public final String getDisplayName() {
        // Example: className 7, section B and campus North give "7 - B (North)"; a campus that is
        // null, empty or only spaces gives "7 - B". A null className or section prints as the word
        // null.
        String campus = this.campus;
        if (campus == null || StringsKt.isBlank(campus)) {
            return this.className + " - " + this.section;
        }
        return this.className + " - " + this.section + " (" + this.campus + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AssignedClass)) {
            return false;
        }
        AssignedClass assignedClass = (AssignedClass) obj;
        return i.a(this.className, assignedClass.className) && i.a(this.section, assignedClass.section) && i.a(this.subjects, assignedClass.subjects) && i.a(this.campus, assignedClass.campus) && i.a(this.session, assignedClass.session) && this.homeroom == assignedClass.homeroom;
    }

    @Override
    public final int hashCode() {
        // className seeds the hash as its hashCode times 31. Then section, subjects, campus,
        // session and homeroom are added in that order, matching equals. A null campus or session
        // counts as 0, and each sum is multiplied by 31 before the next field joins.
        int classHash = this.className.hashCode() * 31;
        int subjectsHash = HashCombiner.combineList(this.subjects, HashCombiner.combineString(this.section, classHash, 31), 31);
        String campus = this.campus;
        int campusHash = (subjectsHash + (campus == null ? 0 : campus.hashCode())) * 31;
        String session = this.session;
        return Boolean.hashCode(this.homeroom) + ((campusHash + (session != null ? session.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        String className = this.className;
        String section = this.section;
        List<String> subjects = this.subjects;
        String campus = this.campus;
        String session = this.session;
        boolean homeroom = this.homeroom;
        // The label pieces up to ", subjects=" go to builderOf, and the remaining field values are
        // appended in the same order that equals uses.
        StringBuilder builder = HashCombiner.builderOf("AssignedClass(className=", className, ", section=", section, ", subjects=");
        builder.append(subjects);
        builder.append(", campus=");
        builder.append(campus);
        builder.append(", session=");
        builder.append(session);
        builder.append(", homeroom=");
        builder.append(homeroom);
        builder.append(")");
        return builder.toString();
    }
}
