package com.lorvazo.teacherapp.api;

import Z1.a_2;
import Z1.m_2;

import com.lorvazo.teacherapp.model.SimpleResponse;

import i2.C_2;
import i2.F_2;
import i2.s_2;

import java.nio.charset.Charset;

import app.teacher.util.l_2;

import t1.k_2;

import w2.j_2;

import y2.O_2;

public final class ApiErrors {
    public static final ApiErrors INSTANCE = new ApiErrors();
    private static final k_2 gson = new k_2();

    private ApiErrors() {
    }

    /**
     * Returns the body's error text, or else "Request failed (N)." with N taken from
     * rawResponse.l, e.g. 500 gives "Request failed (500).".
     */
    public final String messageFrom(O_2<?> response) {
        String body = null;
        try {
            F_2 errorBody = response.c;
            if (errorBody != null) {
                j_2 source = errorBody.s();
                String raw;
                try {
                    s_2 contentType = errorBody.b();
                    Charset charset;
                    // When the content type is missing or yields no charset, a_2.a is used.
                    if (contentType == null || (charset = contentType.a(a_2.a)) == null) {
                        charset = a_2.a;
                    }
                    raw = source.L(j2.b_2.s(source, charset));
                } catch (Throwable th) {
                    // The source goes to l_2.e on both the failure and success paths.
                    l_2.e(source, th);
                    throw th;
                }
                l_2.e(source, null);
                body = raw;
            }
        } catch (Exception e) {
            // an unreadable error body falls back to the status code message
        }
        C_2 rawResponse = response.a;
        if (body != null && !m_2.r0(body)) {
            String message;
            try {
                // A body that fails to parse, or has no error field, falls back to the status
                // message.
                message = ((SimpleResponse) gson.b(body, SimpleResponse.class)).getError();
                if (message == null) {
                    message = "Request failed (" + rawResponse.l + ").";
                }
            } catch (Exception e) {
                message = C1.a_2.h("Request failed (", rawResponse.l, ").");
            }
            return message;
        }
        return C1.a_2.h("Request failed (", rawResponse.l, ").");
    }
}
