/*
 * Builds the body sent to save attendance for one class section on one date: class, section,
 * campus, date and a list of AttendanceMark entries, serialized under keys class, section, campus,
 * date and marks. All fields are final and set once by the constructor. The class has no getters,
 * so the values are read only through serialization, equals, hashCode and toString.
 */
package com.lorvazo.teacherapp.model;

import helpers.HashCombiner;

import T1.i;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class AttendanceSaveRequest {

    @SerializedName("class")
    private final String className;

    @SerializedName("section")
    private final String section;

    @SerializedName("campus")
    private final String campus;

    @SerializedName("date")
    private final String date;

    @SerializedName("marks")
    private final List<AttendanceMark> marks;

    /**
     * The raw ArrayList is stored as the field without a copy, so later changes to the caller's
     * list appear in this request.
     */
    public AttendanceSaveRequest(String className, String section, String campus, String date, ArrayList marks) {
        // Only className and section go through i.e; campus, date and marks are stored as given,
        // including null.
        i.e(className, "className");
        i.e(section, "section");
        this.className = className;
        this.section = section;
        this.campus = campus;
        this.date = date;
        this.marks = marks;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AttendanceSaveRequest)) {
            return false;
        }
        AttendanceSaveRequest attendanceSaveRequest = (AttendanceSaveRequest) obj;
        return i.a(this.className, attendanceSaveRequest.className) && i.a(this.section, attendanceSaveRequest.section) && i.a(this.campus, attendanceSaveRequest.campus) && i.a(this.date, attendanceSaveRequest.date) && i.a(this.marks, attendanceSaveRequest.marks);
    }

    @Override
    public final int hashCode() {
        // Fields are folded left to right with multiplier 31, starting from
        // className.hashCode()*31. marks.hashCode() is added last with no final multiply.
        int sectionHash = HashCombiner.combineString(this.section, this.className.hashCode() * 31, 31);
        int campusHash = HashCombiner.combineString(this.campus, sectionHash, 31);
        int dateHash = HashCombiner.combineString(this.date, campusHash, 31);
        return this.marks.hashCode() + dateHash;
    }

    @Override
    public final String toString() {
        String className = this.className;
        String section = this.section;
        String campus = this.campus;
        String date = this.date;
        List<AttendanceMark> marks = this.marks;
        StringBuilder builder = HashCombiner.builderOf("AttendanceSaveRequest(className=", className, ", section=", section, ", campus=");
        HashCombiner.appendAll(builder, campus, ", date=", date, ", marks=");
        builder.append(marks);
        builder.append(")");
        return builder.toString();
    }
}
