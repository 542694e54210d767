/*
 * Holds one student's trend data: identity fields, a list of overall values, a delta, a label and
 * a list of TrendSubject entries, all set by Gson from the annotated keys. The JSON key for the
 * admission number is "admno", not "admission_no" as in StudentSummary. delta is a boxed Double,
 * so it is null when the key is missing. fatherName has no getter.
 */
package com.lorvazo.teacherapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TrendStudent {
    @SerializedName("admno")
    private String admissionNo;
    @SerializedName("name")
    private String name;
    @SerializedName("father_name")
    private String fatherName;
    /**
     * Values stay in JSON array order; nothing in the class sorts or checks them.
     */
    @SerializedName("overall")
    private List<Double> overall;
    @SerializedName("delta")
    private Double delta;
    @SerializedName("label")
    private String label;
    @SerializedName("subjects")
    private List<TrendSubject> subjects;

    public final String getAdmissionNo() {
        return this.admissionNo;
    }

    public final Double getDelta() {
        return this.delta;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getName() {
        return this.name;
    }

    public final List<Double> getOverall() {
        return this.overall;
    }

    public final List<TrendSubject> getSubjects() {
        return this.subjects;
    }

    @Override
    public final String toString() {
        return "TrendStudent(admissionNo=" + this.admissionNo + ", name=" + this.name + ", fatherName=" + this.fatherName + ", overall=" + this.overall + ", delta=" + this.delta + ", label=" + this.label + ", subjects=" + this.subjects + ")";
    }

    @Override
    public final int hashCode() {
        // admissionNo, overall and subjects are hashed without null checks, so all three must be
        // present. name, fatherName, delta and label add 0 when null.
        return (((((((((((this.admissionNo.hashCode() * 31) + (this.name == null ? 0 : this.name.hashCode())) * 31) + (this.fatherName == null ? 0 : this.fatherName.hashCode())) * 31) + this.overall.hashCode()) * 31) + (this.delta == null ? 0 : this.delta.hashCode())) * 31) + (this.label != null ? this.label.hashCode() : 0)) * 31) + this.subjects.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrendStudent)) {
            return false;
        }
        TrendStudent trendStudent = (TrendStudent) other;
        if (!Intrinsics.areEqual(this.admissionNo, trendStudent.admissionNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, trendStudent.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fatherName, trendStudent.fatherName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.overall, trendStudent.overall)) {
            return false;
        }
        // Double equality through equals treats two NaN values as equal and treats 0.0 and -0.0 as
        // different, unlike ==.
        if (!Intrinsics.areEqual(this.delta, trendStudent.delta)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, trendStudent.label)) {
            return false;
        }
        // Subject lists must match element by element, in order, through TrendSubject.equals.
        return Intrinsics.areEqual(this.subjects, trendStudent.subjects);
    }
}
