/*
 * Wraps the reply that lists circulars: an ok flag, the Circular entries and an error string, all
 * filled by Gson. getCirculars hands back the stored list itself rather than a copy.
 */
package com.lorvazo.teacherapp.model;

import T1.i;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class CircularsResponse {

    @SerializedName("ok")
    private boolean ok;

    @SerializedName("circulars")
    private List<Circular> circulars;

    @SerializedName("error")
    private String error;

    public final List getCirculars() {
        return this.circulars;
    }

    public final boolean getOk() {
        return this.ok;
    }

    /**
     * Returns the same field as getOk.
     */
    public final boolean isOk() {
        return this.ok;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CircularsResponse)) {
            return false;
        }
        CircularsResponse other = (CircularsResponse) o;
        return this.ok == other.ok
                && i.a(this.circulars, other.circulars)
                && i.a(this.error, other.error);
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.ok);
        // The list hash follows the List contract, so ok false (1237), an empty circulars list
        // (hash 1) and a null error give (1237*31 + 1)*31 = 1188788.
        result = result * 31 + this.circulars.hashCode();
        result = result * 31 + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "CircularsResponse(ok=" + this.ok + ", circulars=" + this.circulars + ", error=" + this.error + ")";
    }
}
