package com.lorvazo.teacherapp.api;

import kotlin.text.StringsKt;

import com.lorvazo.teacherapp.model.SimpleResponse;

import okhttp3.ResponseBody;

import com.google.gson.Gson;

import retrofit2.Response;

public final class ApiErrors {
    public static final ApiErrors INSTANCE = new ApiErrors();
    private static final Gson gson = new Gson();

    private ApiErrors() {
    }

    /**
     * Returns the body's error text, or else "Request failed (N)." with N taken from
     * rawResponse.code(), e.g. 500 gives "Request failed (500).".
     */
    public final String messageFrom(Response<?> response) {
        String body = null;
        try {
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                body = errorBody.string();
            }
        } catch (Exception e) {
            // an unreadable error body falls back to the status code message
        }
        okhttp3.Response rawResponse = response.raw();
        if (body != null && !StringsKt.isBlank(body)) {
            String message;
            try {
                // A body that fails to parse, or has no error field, falls back to the status
                // message.
                message = ((SimpleResponse) gson.fromJson(body, SimpleResponse.class)).getError();
                if (message == null) {
                    message = "Request failed (" + rawResponse.code() + ").";
                }
            } catch (Exception e) {
                message = "Request failed (" + rawResponse.code() + ").";
            }
            return message;
        }
        return "Request failed (" + rawResponse.code() + ").";
    }
}
