/*
 * Parses an authentication reply: an ok flag, a token with its expiry text, a TeacherInfo, the
 * list of AssignedClass entries and an error text, under keys ok, token, expires_at, teacher,
 * assigned_classes and error. Every field has a getter except expiresAt, which only equals,
 * hashCode and toString read. equals and hashCode go through the six fields in the same order.
 */
package com.lorvazo.teacherapp.model;

import helpers.HashCombiner;

import T1.i;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class AuthResponse {

    @SerializedName("ok")
    private boolean ok;

    @SerializedName("token")
    private String token;

    @SerializedName("expires_at")
    private String expiresAt;

    @SerializedName("teacher")
    private TeacherInfo teacher;

    @SerializedName("assigned_classes")
    private List<AssignedClass> assignedClasses;

    @SerializedName("error")
    private String error;

    /**
     * Returns the list as a raw List, so callers must treat each element as an AssignedClass
     * themselves.
     */
    public final List getAssignedClasses() {
        return this.assignedClasses;
    }

    public final String getError() {
        return this.error;
    }

    public final boolean getOk() {
        return this.ok;
    }

    public final TeacherInfo getTeacher() {
        return this.teacher;
    }

    public final String getToken() {
        return this.token;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthResponse)) {
            return false;
        }
        AuthResponse authResponse = (AuthResponse) obj;
        return this.ok == authResponse.ok && i.a(this.token, authResponse.token) && i.a(this.expiresAt, authResponse.expiresAt) && i.a(this.teacher, authResponse.teacher) && i.a(this.assignedClasses, authResponse.assignedClasses) && i.a(this.error, authResponse.error);
    }

    @Override
    public final int hashCode() {
        // ok seeds the hash. token, expiresAt and teacher each count as 0 when null, and each sum
        // is multiplied by 31 before the next field joins. error is added last with no multiply.
        int okHash = Boolean.hashCode(this.ok) * 31;
        String token = this.token;
        int tokenHash = (okHash + (token == null ? 0 : token.hashCode())) * 31;
        String expiresAt = this.expiresAt;
        int expiresHash = (tokenHash + (expiresAt == null ? 0 : expiresAt.hashCode())) * 31;
        TeacherInfo teacher = this.teacher;
        int teacherHash = (expiresHash + (teacher == null ? 0 : teacher.hashCode())) * 31;
        int classesHash = HashCombiner.combineList(this.assignedClasses, teacherHash, 31);
        String error = this.error;
        return classesHash + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        boolean ok = this.ok;
        String token = this.token;
        String expiresAt = this.expiresAt;
        TeacherInfo teacher = this.teacher;
        List assignedClasses = this.assignedClasses;
        String error = this.error;
        StringBuilder builder = new StringBuilder("AuthResponse(ok=");
        builder.append(ok);
        builder.append(", token=");
        builder.append(token);
        builder.append(", expiresAt=");
        builder.append(expiresAt);
        builder.append(", teacher=");
        builder.append(teacher);
        // The list prints through its own toString, so each AssignedClass appears in its
        // AssignedClass(...) form.
        builder.append(", assignedClasses=");
        builder.append(assignedClasses);
        builder.append(", error=");
        builder.append(error);
        builder.append(")");
        return builder.toString();
    }
}
