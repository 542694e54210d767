/*
 * Holds one subject's trend inside a TrendStudent: the subject name, its list of values, an
 * optional delta and a list of flag strings, mapped by Gson from the annotated keys. Read-only
 * getters expose all four fields.
 */
package com.lorvazo.teacherapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TrendSubject {
    @SerializedName("subject")
    private String subject;
    @SerializedName("values")
    private List<Double> values;
    /**
     * Boxed Double, so a missing "delta" key leaves null rather than 0.0.
     */
    @SerializedName("delta")
    private Double delta;
    @SerializedName("flags")
    private List<String> flags;

    public final Double getDelta() {
        return this.delta;
    }

    public final List<String> getFlags() {
        return this.flags;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final List<Double> getValues() {
        return this.values;
    }

    @Override
    public final String toString() {
        return "TrendSubject(subject=" + this.subject + ", values=" + this.values + ", delta=" + this.delta + ", flags=" + this.flags + ")";
    }

    @Override
    public final int hashCode() {
        // subject, values and flags are hashed without null checks, so each must be non-null; only
        // delta may be null. For example, subject "M" (hash 77) with empty values and flags and a
        // null delta gives ((77*31+1)*31+0)*31+1 = 2,294,869.
        return (((((this.subject.hashCode() * 31) + this.values.hashCode()) * 31) + (this.delta == null ? 0 : this.delta.hashCode())) * 31) + (this.flags.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrendSubject)) {
            return false;
        }
        TrendSubject trendSubject = (TrendSubject) other;
        // Compares subject, values, delta and flags in that order. The Double values use equals,
        // so a NaN matches a NaN.
        if (!Intrinsics.areEqual(this.subject, trendSubject.subject)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.values, trendSubject.values)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.delta, trendSubject.delta)) {
            return false;
        }
        return Intrinsics.areEqual(this.flags, trendSubject.flags);
    }
}
