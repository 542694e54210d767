/*
 * Wraps the reply to a bulk student fetch as decoded by Gson: an ok flag, a list of
 * BulkStudentDetail entries and an error string. Equality and hashing cover all three fields.
 */
package com.lorvazo.teacherapp.model;

import T1.i;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class BulkStudentsResponse {

    @SerializedName("ok")
    private boolean ok;

    @SerializedName("students")
    private List<BulkStudentDetail> students;

    @SerializedName("error")
    private String error;

    public final boolean getOk() {
        return this.ok;
    }

    /**
     * Returns the same field as getOk, so the two accessors are interchangeable.
     */
    public final boolean isOk() {
        return this.ok;
    }

    public final List<BulkStudentDetail> getStudents() {
        return this.students;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BulkStudentsResponse)) {
            return false;
        }
        BulkStudentsResponse other = (BulkStudentsResponse) o;
        return this.ok == other.ok
                && i.a(this.students, other.students)
                && i.a(this.error, other.error);
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so ok true, an empty students
        // list (hash 1) and a null error give (1231*31 + 1)*31 + 0 = 1183022.
        int result = Boolean.hashCode(this.ok);
        result = result * 31 + this.students.hashCode();
        result = result * 31 + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "BulkStudentsResponse(ok=" + this.ok + ", students=" + this.students + ", error=" + this.error + ")";
    }
}
