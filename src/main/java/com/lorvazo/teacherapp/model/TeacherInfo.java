/*
 * Holds a teacher's details as Gson maps them from JSON: reg, name, designation and campus. Only
 * name and reg have getters. designation and campus appear only in toString, hashCode and equals.
 */
package com.lorvazo.teacherapp.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class TeacherInfo {
    @SerializedName("reg")
    private String reg;
    @SerializedName("name")
    private String name;
    @SerializedName("designation")
    private String designation;
    @SerializedName("campus")
    private String campus;

    public final String getName() {
        return this.name;
    }

    public final String getReg() {
        return this.reg;
    }

    @Override
    public final String toString() {
        return "TeacherInfo(reg=" + this.reg + ", name=" + this.name + ", designation=" + this.designation + ", campus=" + this.campus + ")";
    }

    @Override
    public final int hashCode() {
        // Every field is null-checked, so an instance with no keys set still hashes, to 0. With
        // only name "A" set (hash 65), the value is ((0*31+65)*31+0)*31+0 = 62,465.
        return (((((this.reg == null ? 0 : this.reg.hashCode()) * 31) + (this.name == null ? 0 : this.name.hashCode())) * 31) + (this.designation == null ? 0 : this.designation.hashCode())) * 31 + (this.campus == null ? 0 : this.campus.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TeacherInfo)) {
            return false;
        }
        TeacherInfo teacherInfo = (TeacherInfo) other;
        // Each string pair counts as equal when both are null or when equals agrees; the first
        // mismatch returns false.
        if (!Intrinsics.areEqual(this.reg, teacherInfo.reg)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, teacherInfo.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.designation, teacherInfo.designation)) {
            return false;
        }
        return Intrinsics.areEqual(this.campus, teacherInfo.campus);
    }
}
