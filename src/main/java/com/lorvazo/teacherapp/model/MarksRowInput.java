/*
 * Carries one student's marks as a row of the save request, serialized with the keys admno, name,
 * fname, group, obtained and total. Unlike the roster row read from the server, this row has no
 * status or grade. Only obtained is mandatory; equals, hashCode and toString treat the other five
 * fields as nullable.
 */
package com.lorvazo.teacherapp.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class MarksRowInput {

    @SerializedName("admno")
    private final String admissionNo;

    @SerializedName("name")
    private final String name;

    /**
     * Serialized as fname, not as father_name the way MarksRosterRow reads it, so the outgoing and
     * incoming rows use different keys for this value.
     */
    @SerializedName("fname")
    private final String fatherName;

    @SerializedName("group")
    private final String group;

    @SerializedName("obtained")
    private final String obtained;

    @SerializedName("total")
    private final String total;

    public MarksRowInput(String admissionNo, String name, String fatherName, String group, String obtained, String total) {
        // Throws NullPointerException when obtained is null. hashCode depends on this, because it
        // calls obtained.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(obtained, "obtained");
        this.admissionNo = admissionNo;
        this.name = name;
        this.fatherName = fatherName;
        this.group = group;
        this.obtained = obtained;
        this.total = total;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarksRowInput)) {
            return false;
        }
        MarksRowInput marksRowInput = (MarksRowInput) obj;
        return Intrinsics.areEqual(this.admissionNo, marksRowInput.admissionNo) && Intrinsics.areEqual(this.name, marksRowInput.name) && Intrinsics.areEqual(this.fatherName, marksRowInput.fatherName) && Intrinsics.areEqual(this.group, marksRowInput.group) && Intrinsics.areEqual(this.obtained, marksRowInput.obtained) && Intrinsics.areEqual(this.total, marksRowInput.total);
    }

    public int hashCode() {
        // Fold order matches equals, ending with total. A null admissionNo, name, fatherName, group
        // or total adds 0.
        int hash = (this.admissionNo == null ? 0 : this.admissionNo.hashCode()) * 31;
        String name = this.name;
        int hash2 = (hash + (name == null ? 0 : name.hashCode())) * 31;
        String fatherName = this.fatherName;
        int hash3 = (hash2 + (fatherName == null ? 0 : fatherName.hashCode())) * 31;
        String group = this.group;
        // obtained is folded between group and total with no null guard, which holds because of
        // the constructor check.
        int hash4 = (((hash3 + (group == null ? 0 : group.hashCode())) * 31) + this.obtained.hashCode()) * 31;
        String total = this.total;
        return hash4 + (total != null ? total.hashCode() : 0);
    }

    public String toString() {
        return "MarksRowInput(admissionNo=" + this.admissionNo + ", name=" + this.name + ", fatherName=" + this.fatherName + ", group=" + this.group + ", obtained=" + this.obtained + ", total=" + this.total + ")";
    }
}
