/*
 * Represents a circular notice decoded by Gson, with an id, detail text and a date string;
 * equality and hashing cover all three fields.
 */
package com.lorvazo.teacherapp.model;

import T1.i;

import com.google.gson.annotations.SerializedName;

public final class Circular {

    @SerializedName("id")
    private int id;

    @SerializedName("detail")
    private String detail;

    @SerializedName("date")
    private String date;

    public final String getDate() {
        return this.date;
    }

    public final String getDetail() {
        return this.detail;
    }

    public final int getId() {
        return this.id;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Circular)) {
            return false;
        }
        Circular other = (Circular) o;
        return this.id == other.id
                && i.a(this.detail, other.detail)
                && i.a(this.date, other.date);
    }

    @Override
    public final int hashCode() {
        // Both strings are null-guarded, so id 5 with a null detail and date hashes to (5*31 +
        // 0)*31 + 0 = 4805.
        int result = Integer.hashCode(this.id);
        result = result * 31 + (this.detail == null ? 0 : this.detail.hashCode());
        result = result * 31 + (this.date == null ? 0 : this.date.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "Circular(id=" + this.id + ", detail=" + this.detail + ", date=" + this.date + ")";
    }
}
