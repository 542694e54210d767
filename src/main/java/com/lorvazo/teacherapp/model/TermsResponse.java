/*
 * Models a reply that lists terms as plain strings, with ok and error, mapped by Gson from the
 * annotated keys. getOk and isOk both return the same flag.
 */
package com.lorvazo.teacherapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TermsResponse {
    @SerializedName("ok")
    private boolean ok;
    @SerializedName("terms")
    private List<String> terms;
    @SerializedName("error")
    private String error;

    public final boolean getOk() {
        return this.ok;
    }

    public final boolean isOk() {
        return this.ok;
    }

    public final List<String> getTerms() {
        return this.terms;
    }

    @Override
    public final String toString() {
        return "TermsResponse(ok=" + this.ok + ", terms=" + this.terms + ", error=" + this.error + ")";
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.ok);
        // terms is hashed without a null check, so it must be non-null, and an empty list
        // contributes 1. For example, ok true, no terms and a null error give (1231*31+1)*31 =
        // 1,183,022.
        result = 31 * result + this.terms.hashCode();
        result = 31 * result + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TermsResponse)) {
            return false;
        }
        TermsResponse termsResponse = (TermsResponse) other;
        if (this.ok != termsResponse.ok) {
            return false;
        }
        if (!Intrinsics.areEqual(this.terms, termsResponse.terms)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, termsResponse.error);
    }
}
