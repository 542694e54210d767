/*
 * Second step of login: takes the directory's answer for a school code and, if there is one, sends
 * the stored username and password to the API server it names. LoginCallback gets the school code,
 * the server address and the full directory response for the login reply.
 */
package app.teacher.ui;

import com.lorvazo.teacherapp.api.ApiClient;
import com.lorvazo.teacherapp.api.DirectoryResolveResponse;
import com.lorvazo.teacherapp.model.LoginRequest;
import com.lorvazo.teacherapp.ui.LoginActivity;
import app.sync2.LoginCallback;

import java.util.Objects;

public final class DirectoryResolveHandler extends T1.j_2 implements S1.l_2 {
    public final LoginActivity activity;

    public final String schoolCode;

    public final String username;

    public final String password;

    public DirectoryResolveHandler(LoginActivity activity, String schoolCode, String username, String password) {
        super(1);
        this.activity = activity;
        this.schoolCode = schoolCode;
        this.username = username;
        this.password = password;
    }

    @Override
    public final Object h(Object arg) {
        DirectoryResolveResponse response = (DirectoryResolveResponse) arg;
        // A null response ends the attempt by clearing the loading state, while a response without
        // an API base URL throws instead.
        if (response == null) {
            this.activity.setLoading(false);
        } else {
            String apiBaseUrl = Objects.requireNonNull(response.getApiBaseUrl());
            ApiClient.INSTANCE.forLogin(this.activity, apiBaseUrl).login(new LoginRequest(this.username, this.password))
                    .enqueue(new LoginCallback(this.activity, this.schoolCode, apiBaseUrl, response));
        }
        return G1.k_2.a;
    }
}
