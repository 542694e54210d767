/*
 * Represents a student with an outstanding fee, decoded by Gson: admission number, name, father
 * name, mobile, balance, status and last month. Unlike FeeRecord, the balance is held as a long
 * rather than as text, so it compares numerically. Equality, hashing and toString cover all seven
 * fields.
 */
package com.lorvazo.teacherapp.model;

import T1.i;

import com.google.gson.annotations.SerializedName;

public final class FeeDefaulter {

    /**
     * Bound to the key "admno", while BulkStudentDetail reads its admission number from
     * "admission_no".
     */
    @SerializedName("admno")
    private String admissionNo;

    @SerializedName("name")
    private String name;

    @SerializedName("father_name")
    private String fatherName;

    @SerializedName("mobile")
    private String mobile;

    /**
     * Held as a long, so an absent key leaves it at 0.
     */
    @SerializedName("balance")
    private long balance;

    @SerializedName("status")
    private String status;

    @SerializedName("last_month")
    private String lastMonth;

    public final String getAdmissionNo() {
        return this.admissionNo;
    }

    public final long getBalance() {
        return this.balance;
    }

    public final String getFatherName() {
        return this.fatherName;
    }

    public final String getLastMonth() {
        return this.lastMonth;
    }

    public final String getMobile() {
        return this.mobile;
    }

    public final String getName() {
        return this.name;
    }

    public final String getStatus() {
        return this.status;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FeeDefaulter)) {
            return false;
        }
        FeeDefaulter other = (FeeDefaulter) o;
        // The balance is compared with == and every other field through i.a.
        return i.a(this.admissionNo, other.admissionNo)
                && i.a(this.name, other.name)
                && i.a(this.fatherName, other.fatherName)
                && i.a(this.mobile, other.mobile)
                && this.balance == other.balance
                && i.a(this.status, other.status)
                && i.a(this.lastMonth, other.lastMonth);
    }

    @Override
    public final int hashCode() {
        int result = this.admissionNo.hashCode();
        result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
        result = result * 31 + (this.fatherName == null ? 0 : this.fatherName.hashCode());
        result = result * 31 + (this.mobile == null ? 0 : this.mobile.hashCode());
        // Long.hashCode(v) is (int)(v ^ (v >>> 32)), so a balance of 2500 adds 2500 unchanged,
        // while values of 2^32 or more mix their high bits into the low ones.
        result = result * 31 + Long.hashCode(this.balance);
        result = result * 31 + (this.status == null ? 0 : this.status.hashCode());
        result = result * 31 + (this.lastMonth == null ? 0 : this.lastMonth.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // The numeric balance prints in plain decimal form, such as 2500.
        return "FeeDefaulter(admissionNo=" + this.admissionNo + ", name=" + this.name + ", fatherName="
                + this.fatherName + ", mobile=" + this.mobile + ", balance=" + this.balance + ", status=" + this.status
                + ", lastMonth=" + this.lastMonth + ")";
    }
}
