package app.biometric;

import H0.f_2;

import S1.a_2;
import S1.l_2;

import T1.i;

import androidx.biometric.p_2;

/**
 * Actions are not checked for null here; a null action throws only when its event fires.
 */
public final class BiometricAuthCallback extends f_2 {
    public final a_2 onSuccessAction;
    public final l_2 onErrorAction;

    public BiometricAuthCallback(a_2 onSuccessAction, l_2 onErrorAction) {
        this.onSuccessAction = onSuccessAction;
        this.onErrorAction = onErrorAction;
    }

    // Authentication error: forwards the error text.
    @Override
    public final void K(CharSequence errString) {
        i.e(errString, "errString");
        this.onErrorAction.h(errString);
    }

    // Authentication succeeded.
    @Override
    public final void L(p_2 result) {
        i.e(result, "result");
        this.onSuccessAction.invoke();
    }
}
