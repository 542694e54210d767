/*
 * Holds one student's full profile as decoded by Gson from a JSON object, with each private field
 * bound to a snake_case key by its @SerializedName annotation. Fee and attendance arrive as nested
 * objects and exam results as a list, so one instance carries identity, placement, fees,
 * attendance and marks together. Getters only read the fields, and equals, hashCode and toString
 * all work over the same nine fields in declaration order.
 */
package com.lorvazo.teacherapp.model;

import T1.i;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class BulkStudentDetail {

    @SerializedName("admission_no")
    private String admissionNo;

    @SerializedName("name")
    private String name;

    @SerializedName("father_name")
    private String fatherName;

    /**
     * The JSON key "class" is a Java keyword and cannot be a field name, so the annotation maps it
     * onto className.
     */
    @SerializedName("class")
    private String className;

    @SerializedName("section")
    private String section;

    @SerializedName("campus")
    private String campus;

    @SerializedName("fee")
    private BulkFee fee;

    @SerializedName("attendance")
    private BulkAttendance attendance;

    /**
     * Each element is decoded as an ExamResult; when the "results" key is absent Gson leaves this
     * field at its Java default of null.
     */
    @SerializedName("results")
    private List<ExamResult> results;

    public final String getAdmissionNo() {
        return this.admissionNo;
    }

    public final BulkAttendance getAttendance() {
        return this.attendance;
    }

    public final String getCampus() {
        return this.campus;
    }

    public final String getClassName() {
        return this.className;
    }

    public final String getFatherName() {
        return this.fatherName;
    }

    public final BulkFee getFee() {
        return this.fee;
    }

    public final String getName() {
        return this.name;
    }

    public final List getResults() {
        return this.results;
    }

    public final String getSection() {
        return this.section;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BulkStudentDetail)) {
            return false;
        }
        BulkStudentDetail other = (BulkStudentDetail) o;
        // Fields are compared pairwise through i.a in declaration order, and the && chain stops at
        // the first field that differs.
        return i.a(this.admissionNo, other.admissionNo)
                && i.a(this.name, other.name)
                && i.a(this.fatherName, other.fatherName)
                && i.a(this.className, other.className)
                && i.a(this.section, other.section)
                && i.a(this.campus, other.campus)
                && i.a(this.fee, other.fee)
                && i.a(this.attendance, other.attendance)
                && i.a(this.results, other.results);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals, multiplying the running value by 31 before
        // adding each next hash, with 0 standing in for a guarded null; a running value of 10
        // followed by a field hashing to 3 gives 10*31 + 3 = 313.
        int result = this.admissionNo.hashCode();
        result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
        result = result * 31 + (this.fatherName == null ? 0 : this.fatherName.hashCode());
        result = result * 31 + (this.className == null ? 0 : this.className.hashCode());
        result = result * 31 + (this.section == null ? 0 : this.section.hashCode());
        result = result * 31 + (this.campus == null ? 0 : this.campus.hashCode());
        result = result * 31 + (this.fee == null ? 0 : this.fee.hashCode());
        result = result * 31 + (this.attendance == null ? 0 : this.attendance.hashCode());
        result = result * 31 + this.results.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Nested fee, attendance and results are printed through their own toString.
        return "BulkStudentDetail(admissionNo=" + this.admissionNo + ", name=" + this.name + ", fatherName="
                + this.fatherName + ", className=" + this.className + ", section=" + this.section + ", campus="
                + this.campus + ", fee=" + this.fee + ", attendance=" + this.attendance + ", results=" + this.results
                + ")";
    }
}
