/*
 * Holds a bare success-or-error reply made of an ok flag and an error text, set by Gson from the
 * annotated keys. Only error has a getter.
 */
package com.lorvazo.teacherapp.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleResponse {
    @SerializedName("ok")
    private boolean ok;
    @SerializedName("error")
    private String error;

    public final String getError() {
        return this.error;
    }

    @Override
    public final String toString() {
        return "SimpleResponse(ok=" + this.ok + ", error=" + this.error + ')';
    }

    @Override
    public final int hashCode() {
        // A null error counts as 0, so ok=true with no error hashes to 1231*31 = 38,161, and
        // ok=false with no error hashes to 1237*31 = 38,347.
        return (Boolean.hashCode(this.ok) * 31) + (this.error == null ? 0 : this.error.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SimpleResponse)) {
            return false;
        } else {
            SimpleResponse response = (SimpleResponse) other;
            if (this.ok != response.ok) {
                return false;
            } else {
                return Intrinsics.areEqual(this.error, response.error);
            }
        }
    }
}
