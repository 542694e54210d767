/*
 * Holds one month's fee entry decoded by Gson: month and year, issue and due dates, total fee,
 * balance, amount received, status and challan number. All nine values stay as the Strings
 * received, so totalFee, balance and feePaid must be parsed before any sum or comparison.
 * Equality, hashing and toString use every field in declaration order.
 */
package com.lorvazo.teacherapp.model;

import T1.i;

import com.google.gson.annotations.SerializedName;

public final class FeeRecord {

    @SerializedName("fee_month")
    private String month;

    @SerializedName("fee_year")
    private String year;

    @SerializedName("st_date")
    private String date;

    /**
     * Mapped from the key "st_ldate" and exposed through getDueDate.
     */
    @SerializedName("st_ldate")
    private String dueDate;

    /**
     * Mapped from "ttlfee" and held as text.
     */
    @SerializedName("ttlfee")
    private String totalFee;

    /**
     * Kept as text here, unlike the long balance on FeeDefaulter, so "1500" and "1500.00" are
     * different values to equals.
     */
    @SerializedName("fee_bal")
    private String balance;

    /**
     * Mapped from the key "fee_rec" and exposed through getFeePaid.
     */
    @SerializedName("fee_rec")
    private String feePaid;

    @SerializedName("f_status")
    private String status;

    /**
     * Mapped from "challanno" and held as text.
     */
    @SerializedName("challanno")
    private String challanNo;

    public final String getBalance() {
        return this.balance;
    }

    public final String getChallanNo() {
        return this.challanNo;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getDueDate() {
        return this.dueDate;
    }

    public final String getFeePaid() {
        return this.feePaid;
    }

    public final String getMonth() {
        return this.month;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getTotalFee() {
        return this.totalFee;
    }

    public final String getYear() {
        return this.year;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FeeRecord)) {
            return false;
        }
        FeeRecord other = (FeeRecord) o;
        // Each of the nine fields is compared through i.a in declaration order, and the chain
        // stops at the first difference.
        return i.a(this.month, other.month)
                && i.a(this.year, other.year)
                && i.a(this.date, other.date)
                && i.a(this.dueDate, other.dueDate)
                && i.a(this.totalFee, other.totalFee)
                && i.a(this.balance, other.balance)
                && i.a(this.feePaid, other.feePaid)
                && i.a(this.status, other.status)
                && i.a(this.challanNo, other.challanNo);
    }

    @Override
    public final int hashCode() {
        // Every field falls back to 0 when null, so a record with only challanNo "7" (hash 55) set
        // hashes to 55, since the earlier zeros stay 0 through each multiplication by 31.
        int result = this.month == null ? 0 : this.month.hashCode();
        result = result * 31 + (this.year == null ? 0 : this.year.hashCode());
        result = result * 31 + (this.date == null ? 0 : this.date.hashCode());
        result = result * 31 + (this.dueDate == null ? 0 : this.dueDate.hashCode());
        result = result * 31 + (this.totalFee == null ? 0 : this.totalFee.hashCode());
        result = result * 31 + (this.balance == null ? 0 : this.balance.hashCode());
        result = result * 31 + (this.feePaid == null ? 0 : this.feePaid.hashCode());
        result = result * 31 + (this.status == null ? 0 : this.status.hashCode());
        result = result * 31 + (this.challanNo == null ? 0 : this.challanNo.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // Labels use the Java field names, so "fee_rec" prints as feePaid and "st_ldate" as
        // dueDate.
        return "FeeRecord(month=" + this.month + ", year=" + this.year + ", date=" + this.date + ", dueDate="
                + this.dueDate + ", totalFee=" + this.totalFee + ", balance=" + this.balance + ", feePaid="
                + this.feePaid + ", status=" + this.status + ", challanNo=" + this.challanNo + ")";
    }
}
