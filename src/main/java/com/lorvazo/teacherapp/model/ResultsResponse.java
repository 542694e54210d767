/*
 * Carries a list of ExamResult entries with an ok flag and an error text, mapped by Gson from the
 * annotated keys. The fields are final, and the only constructor builds a successful reply: ok is
 * true, error is null and results is set to the list passed in. equals and hashCode compare all
 * three fields.
 */
package com.lorvazo.teacherapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ResultsResponse {
    @SerializedName("ok")
    private final boolean ok;
    @SerializedName("results")
    private final List<ExamResult> results;
    @SerializedName("error")
    private final String error;

    /**
     * Stores the list reference it is given, so changes the caller makes to that list later show
     * through getResults.
     */
    public ResultsResponse(List results) {
        this.ok = true;
        this.results = results;
        this.error = null;
    }

    public final boolean getOk() {
        return this.ok;
    }

    public final List getResults() {
        return this.results;
    }

    @Override
    public final String toString() {
        boolean ok = this.ok;
        List results = this.results;
        String error = this.error;
        return "ResultsResponse(ok=" + ok + ", results=" + results + ", error=" + error + ')';
    }

    @Override
    public final int hashCode() {
        // results must be non-null here. With ok true, an empty list and a null error, the value
        // is (1231*31+1)*31 = 1,183,022.
        return (((Boolean.hashCode(this.ok) * 31) + this.results.hashCode()) * 31) + (this.error == null ? 0 : this.error.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ResultsResponse)) {
            return false;
        } else {
            ResultsResponse response = (ResultsResponse) other;
            if (this.ok != response.ok) {
                return false;
            } else if (!Intrinsics.areEqual(this.results, response.results)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.error, response.error);
            }
        }
    }
}
