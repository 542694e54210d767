/*
 * One entry of an attendance roster: card id, admission number, name, father's name and status,
 * under JSON keys rfid, admno, name, father_name and status. Getters expose all five values.
 * equals and hashCode cover the fields in the same order: rfid, admissionNo, name, fatherName,
 * status.
 */
package com.lorvazo.teacherapp.model;

import helpers.HashCombiner;

import T1.i;

import com.google.gson.annotations.SerializedName;

public final class AttendanceRosterRow {

    @SerializedName("rfid")
    private String rfid;

    /**
     * The JSON key admno differs from the field name, so this annotation is the only link between
     * them.
     */
    @SerializedName("admno")
    private String admissionNo;

    @SerializedName("name")
    private String name;

    @SerializedName("father_name")
    private String fatherName;

    @SerializedName("status")
    private String status;

    public final String getAdmissionNo() {
        return this.admissionNo;
    }

    public final String getFatherName() {
        return this.fatherName;
    }

    public final String getName() {
        return this.name;
    }

    public final String getRfid() {
        return this.rfid;
    }

    public final String getStatus() {
        return this.status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AttendanceRosterRow)) {
            return false;
        }
        AttendanceRosterRow attendanceRosterRow = (AttendanceRosterRow) obj;
        return i.a(this.rfid, attendanceRosterRow.rfid) && i.a(this.admissionNo, attendanceRosterRow.admissionNo) && i.a(this.name, attendanceRosterRow.name) && i.a(this.fatherName, attendanceRosterRow.fatherName) && i.a(this.status, attendanceRosterRow.status);
    }

    @Override
    public final int hashCode() {
        // rfid seeds the hash as rfid.hashCode()*31, and admissionNo is folded in next. name,
        // fatherName and status follow, each counted as 0 when null and multiplied by 31 before
        // the next joins; status is added last with no multiply.
        int admissionHash = HashCombiner.combineString(this.admissionNo, this.rfid.hashCode() * 31, 31);
        String name = this.name;
        int nameHash = (admissionHash + (name == null ? 0 : name.hashCode())) * 31;
        String fatherName = this.fatherName;
        int fatherHash = (nameHash + (fatherName == null ? 0 : fatherName.hashCode())) * 31;
        String status = this.status;
        return fatherHash + (status != null ? status.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String rfid = this.rfid;
        String admissionNo = this.admissionNo;
        String name = this.name;
        String fatherName = this.fatherName;
        String status = this.status;
        StringBuilder builder = HashCombiner.builderOf("AttendanceRosterRow(rfid=", rfid, ", admissionNo=", admissionNo, ", name=");
        // Labels and values alternate, so the appended text continues ", name=" with the name
        // value, then the fatherName and status parts.
        HashCombiner.appendAll(builder, name, ", fatherName=", fatherName, ", status=");
        return HashCombiner.finish(builder, status, ")");
    }
}
