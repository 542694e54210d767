/*
 * Carries the student list of a search reply as StudentSummary entries, plus ok and error, mapped
 * by Gson from the annotated keys. The constructor builds a success value with ok set to true and
 * no error. toString, hashCode and equals use all three fields.
 */
package com.lorvazo.teacherapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StudentSearchResponse {
    @SerializedName("ok")
    private final boolean ok;
    @SerializedName("students")
    private final List<StudentSummary> students;
    @SerializedName("error")
    private final String error;

    /**
     * Keeps the list reference it is passed. A null list makes hashCode throw, because students is
     * hashed without a null check.
     */
    public StudentSearchResponse(List<StudentSummary> students) {
        this.ok = true;
        this.students = students;
        this.error = null;
    }

    public final boolean getOk() {
        return this.ok;
    }

    public final List<StudentSummary> getStudents() {
        return this.students;
    }

    @Override
    public final String toString() {
        return "StudentSearchResponse(ok=" + this.ok + ", students=" + this.students + ", error=" + this.error + ')';
    }

    @Override
    public final int hashCode() {
        return (((Boolean.hashCode(this.ok) * 31) + this.students.hashCode()) * 31) + (this.error == null ? 0 : this.error.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StudentSearchResponse)) {
            return false;
        }
        StudentSearchResponse studentSearchResponse = (StudentSearchResponse) other;
        if (this.ok != studentSearchResponse.ok) {
            return false;
        }
        // The lists match only when they hold equal StudentSummary elements in the same order.
        if (!Intrinsics.areEqual(this.students, studentSearchResponse.students)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, studentSearchResponse.error);
    }
}
