// Stand-in for androidx.biometric.FingerprintDialogFragment as renamed by R8 (A_2; j() getContext, y0_3 its view model), for library copies.
package androidx.biometric;

import android.content.Context;

public class A_2 {
    public ViewModel y0_3;

    public Context j() {
        return null;
    }

    // BiometricViewModel: f setFingerprintDialogState, e setFingerprintDialogHelpMessage.
    public static class ViewModel {
        public void f(int state) {
        }

        public void e(CharSequence message) {
        }
    }
}
