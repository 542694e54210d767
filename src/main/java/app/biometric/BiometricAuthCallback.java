/*
 * Adapts BiometricPrompt callbacks to two caller-supplied functions: a final error passes only its
 * message text to onErrorAction, and the error code is dropped; success calls onSuccessAction with
 * no arguments.
 */
package app.biometric;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import T1.i;

import androidx.biometric.BiometricPrompt;

public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final Function0 onSuccessAction;
    public final Function1 onErrorAction;

    public BiometricAuthCallback(Function0 onSuccessAction, Function1 onErrorAction) {
        this.onSuccessAction = onSuccessAction;
        this.onErrorAction = onErrorAction;
    }

    // Authentication error: forwards the error text.
    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        i.e(errString, "errString");
        this.onErrorAction.invoke(errString);
    }

    // Authentication succeeded.
    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        // The AuthenticationResult is not passed on, and onAuthenticationFailed is not overridden,
        // so single failed attempts reach neither function.
        i.e(result, "result");
        this.onSuccessAction.invoke();
    }
}
