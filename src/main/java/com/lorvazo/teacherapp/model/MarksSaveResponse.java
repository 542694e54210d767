/*
 * Receives the result of a marks save: whether it succeeded, how many rows were stored and any
 * error text, each with a getter. Here equals, hashCode and toString are final, and they cover the
 * same three fields.
 */
package com.lorvazo.teacherapp.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class MarksSaveResponse {

    @SerializedName("error")
    private String error;

    @SerializedName("ok")
    private boolean ok;

    @SerializedName("saved")
    private int saved;

    public final String getError() {
        return this.error;
    }

    public final boolean getOk() {
        return this.ok;
    }

    public final int getSaved() {
        return this.saved;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarksSaveResponse)) {
            return false;
        }
        MarksSaveResponse marksSaveResponse = (MarksSaveResponse) obj;
        return this.ok == marksSaveResponse.ok && this.saved == marksSaveResponse.saved && Intrinsics.areEqual(this.error, marksSaveResponse.error);
    }

    public final int hashCode() {
        // Gives the same value as the usual fold, with ok first, then saved, then error. Example:
        // ok true with 3 saved gives (1231 * 31 + 3) * 31 = 1183084, and a null error adds 0.
        int hash = (Integer.hashCode(this.saved) + Boolean.hashCode(this.ok) * 31) * 31;
        String error = this.error;
        return hash + (error == null ? 0 : error.hashCode());
    }

    public final String toString() {
        // Copies the fields to locals and appends them one by one, producing text such as
        // MarksSaveResponse(ok=true, saved=3, error=null).
        boolean ok = this.ok;
        int saved = this.saved;
        String error = this.error;
        StringBuilder sb = new StringBuilder();
        sb.append("MarksSaveResponse(ok=");
        sb.append(ok);
        sb.append(", saved=");
        sb.append(saved);
        sb.append(", error=");
        sb.append(error);
        sb.append(")");
        return sb.toString();
    }
}
