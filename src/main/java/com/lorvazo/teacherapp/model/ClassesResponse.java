/*
 * Wraps the reply that lists the classes assigned to a teacher: an ok flag, a TeacherInfo object,
 * a list of AssignedClass entries and an error string, all filled by Gson from the matching keys.
 * Only classes and ok have getters here, while teacher and error still take part in equals,
 * hashCode and toString.
 */
package com.lorvazo.teacherapp.model;

import T1.i;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class ClassesResponse {

    @SerializedName("ok")
    private boolean ok;

    @SerializedName("teacher")
    private TeacherInfo teacher;

    @SerializedName("classes")
    private List<AssignedClass> classes;

    @SerializedName("error")
    private String error;

    public final List<AssignedClass> getClasses() {
        return this.classes;
    }

    public final boolean getOk() {
        return this.ok;
    }

    public final boolean isOk() {
        return this.ok;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClassesResponse)) {
            return false;
        }
        ClassesResponse other = (ClassesResponse) o;
        return this.ok == other.ok
                && i.a(this.teacher, other.teacher)
                && i.a(this.classes, other.classes)
                && i.a(this.error, other.error);
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.ok);
        // teacher adds 0 when absent, so ok true with no teacher gives 1231*31 + 0 = 38161 before
        // classes is folded in.
        result = result * 31 + (this.teacher == null ? 0 : this.teacher.hashCode());
        result = result * 31 + this.classes.hashCode();
        result = result * 31 + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // Copies the four fields into locals and appends them with labels, producing the same
        // "ClassesResponse(ok=..., teacher=..., classes=..., error=...)" shape the other models
        // build by concatenation; StringBuilder.append prints a null reference as "null".
        boolean ok = this.ok;
        TeacherInfo teacherInfo = this.teacher;
        List<AssignedClass> list = this.classes;
        String str = this.error;
        StringBuilder sb = new StringBuilder();
        sb.append("ClassesResponse(ok=");
        sb.append(ok);
        sb.append(", teacher=");
        sb.append(teacherInfo);
        sb.append(", classes=");
        sb.append(list);
        sb.append(", error=");
        sb.append(str);
        sb.append(")");
        return sb.toString();
    }
}
