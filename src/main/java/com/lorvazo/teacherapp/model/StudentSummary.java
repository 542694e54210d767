/*
 * Describes one student as a search reply lists them: admission number, name, father's name,
 * class, section and campus. All fields are final and are set either through the constructor or by
 * Gson from the annotated keys. Besides plain getters it derives two display strings:
 * getDisplayName falls back to the admission number when the name is null, and getSubtitle joins
 * class, section and admission number into one line. equals and hashCode use all six fields.
 * className, section and campus have no getter.
 */
package com.lorvazo.teacherapp.model;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class StudentSummary {
    @SerializedName("admission_no")
    private final String admissionNo;
    @SerializedName("name")
    private final String name;
    @SerializedName("father_name")
    private final String fatherName;
    @SerializedName("class")
    private final String className;
    @SerializedName("section")
    private final String section;
    @SerializedName("campus")
    private final String campus;

    public StudentSummary(String admissionNo, String name, String fatherName, String className, String section, String campus) {
        this.admissionNo = admissionNo;
        this.name = name;
        this.fatherName = fatherName;
        this.className = className;
        this.section = section;
        this.campus = campus;
    }

    public final String getAdmissionNo() {
        return this.admissionNo;
    }

    public final String getFatherName() {
        return this.fatherName;
    }

    /**
     * For example, a null name with admissionNo "A12" returns "A12". An empty name string is
     * returned as is, because only null triggers the fallback.
     */
    public final String getDisplayName() {
        return this.name != null ? this.name : this.admissionNo;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * filterNotNull drops a null class or section before the join. With class "7", section null
     * and admissionNo "A12" the result is "7 • A12", and with both null it is " • A12". The limit
     * of -1 means no truncation, so the "..." marker never appears.
     */
    public final String getSubtitle() {
        // class and section joined by " - ", then the admission number
        return CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{this.className, this.section}), " - ", "", "", -1, "...", null) + " • " + this.admissionNo;
    }

    @Override
    public final String toString() {
        String admissionNo = this.admissionNo;
        String name = this.name;
        String fatherName = this.fatherName;
        String className = this.className;
        String section = this.section;
        String campus = this.campus;
        return "StudentSummary(admissionNo=" + admissionNo + ", name=" + name + ", fatherName=" + fatherName + ", className=" + className + ", section=" + section + ", campus=" + campus + ')';
    }

    @Override
    public final int hashCode() {
        // admissionNo is the only field hashed without a null check, so it must be set; the other
        // five fields add 0 when null.
        return (((((((((this.admissionNo.hashCode() * 31) + (this.name == null ? 0 : this.name.hashCode())) * 31) + (this.fatherName == null ? 0 : this.fatherName.hashCode())) * 31) + (this.className == null ? 0 : this.className.hashCode())) * 31) + (this.section == null ? 0 : this.section.hashCode())) * 31) + (this.campus != null ? this.campus.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof StudentSummary) {
                StudentSummary summary = (StudentSummary) other;
                // Fields are compared in declaration order with null-safe equality, and the first
                // mismatch returns false.
                if (!Intrinsics.areEqual(this.admissionNo, summary.admissionNo)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.name, summary.name)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.fatherName, summary.fatherName)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.className, summary.className)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.section, summary.section)) {
                    return false;
                }

                return Intrinsics.areEqual(this.campus, summary.campus);
            } else {
                return false;
            }
        }
    }
}
