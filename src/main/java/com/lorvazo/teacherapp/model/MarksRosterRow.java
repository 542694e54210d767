/*
 * Represents one student row of a marks roster from the server: admission number, name, father's
 * name, group, obtained and total marks, status and grade, all strings that Gson reads from JSON.
 * Getters cover six fields; status and grade are reachable only through equals, hashCode and
 * toString. Those three methods all use the order admissionNo, name, fatherName, group, obtained,
 * total, status, grade.
 */
package com.lorvazo.teacherapp.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class MarksRosterRow {

    /**
     * Bound to the JSON key admno. hashCode calls its hashCode directly, so each row needs a
     * non-null admission number.
     */
    @SerializedName("admno")
    private String admissionNo;

    @SerializedName("father_name")
    private String fatherName;

    @SerializedName("grade")
    private String grade;

    @SerializedName("group")
    private String group;

    @SerializedName("name")
    private String name;

    /**
     * Obtained and total marks are kept as strings, so this class does no numeric parsing or range
     * checking.
     */
    @SerializedName("obtained")
    private String obtained;

    @SerializedName("status")
    private String status;

    @SerializedName("total")
    private String total;

    public final String getAdmissionNo() {
        return this.admissionNo;
    }

    public final String getFatherName() {
        return this.fatherName;
    }

    public final String getGroup() {
        return this.group;
    }

    public final String getName() {
        return this.name;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarksRosterRow)) {
            return false;
        }
        MarksRosterRow marksRosterRow = (MarksRosterRow) obj;
        // All eight strings compare through areEqual, where two nulls count as equal.
        return Intrinsics.areEqual(this.admissionNo, marksRosterRow.admissionNo) && Intrinsics.areEqual(this.name, marksRosterRow.name) && Intrinsics.areEqual(this.fatherName, marksRosterRow.fatherName) && Intrinsics.areEqual(this.group, marksRosterRow.group) && Intrinsics.areEqual(this.obtained, marksRosterRow.obtained) && Intrinsics.areEqual(this.total, marksRosterRow.total) && Intrinsics.areEqual(this.status, marksRosterRow.status) && Intrinsics.areEqual(this.grade, marksRosterRow.grade);
    }

    public final String getObtained() {
        return this.obtained;
    }

    public final String getTotal() {
        return this.total;
    }

    public int hashCode() {
        // Starts with admissionNo and folds each remaining field as (hash + fieldHash) * 31, using
        // 0 for a null. With every other field null, the result is admissionNo.hashCode()
        // multiplied by 31 seven times, wrapping on int overflow.
        int hash = this.admissionNo.hashCode() * 31;
        String name = this.name;
        int hash2 = (hash + (name == null ? 0 : name.hashCode())) * 31;
        String fatherName = this.fatherName;
        int hash3 = (hash2 + (fatherName == null ? 0 : fatherName.hashCode())) * 31;
        String group = this.group;
        int hash4 = (hash3 + (group == null ? 0 : group.hashCode())) * 31;
        String obtained = this.obtained;
        int hash5 = (hash4 + (obtained == null ? 0 : obtained.hashCode())) * 31;
        String total = this.total;
        int hash6 = (hash5 + (total == null ? 0 : total.hashCode())) * 31;
        String status = this.status;
        int hash7 = (hash6 + (status == null ? 0 : status.hashCode())) * 31;
        String grade = this.grade;
        return hash7 + (grade != null ? grade.hashCode() : 0);
    }

    public String toString() {
        return "MarksRosterRow(admissionNo=" + this.admissionNo + ", name=" + this.name + ", fatherName=" + this.fatherName + ", group=" + this.group + ", obtained=" + this.obtained + ", total=" + this.total + ", status=" + this.status + ", grade=" + this.grade + ")";
    }
}
