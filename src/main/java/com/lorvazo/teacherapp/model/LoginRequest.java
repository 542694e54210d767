/*
 * Holds the username and password sent as the login JSON body, with value equality over both. The
 * constructor rejects a null username, while password may be null.
 */
package com.lorvazo.teacherapp.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class LoginRequest {

    @SerializedName("username")
    private final String username;

    @SerializedName("password")
    private final String password;

    public LoginRequest(String username, String password) {
        Intrinsics.checkNotNullParameter(username, "username");
        this.username = username;
        this.password = password;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginRequest)) {
            return false;
        }
        LoginRequest loginRequest = (LoginRequest) obj;
        return Intrinsics.areEqual(this.username, loginRequest.username) && Intrinsics.areEqual(this.password, loginRequest.password);
    }

    public int hashCode() {
        // Example: username "a" (hash 97) with a null password gives 97 * 31 + 0 = 3007.
        return (this.username.hashCode() * 31) + (this.password == null ? 0 : this.password.hashCode());
    }

    public String toString() {
        return "LoginRequest(username=" + this.username + ", password=" + this.password + ")";
    }
}
