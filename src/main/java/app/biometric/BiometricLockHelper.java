package app.biometric;

import H.d;

import H0.m_2;

import S1.l_2;

import T1.i;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.biometric.t_2;
import androidx.fragment.app.P_2;
import androidx.lifecycle.X_2;

import java.util.concurrent.Executor;

import y0.A_2;

public final class BiometricLockHelper {
    /**
     * Compared against SystemClock.elapsedRealtime(), so deep sleep counts and wall-clock changes
     * do not. Static values reset with the process.
     */
    public static long lastAuthTimestamp;
    public static long lastUnlockTimestamp;

    // 33023 = BIOMETRIC_WEAK | DEVICE_CREDENTIAL
    public static boolean isBiometricAvailable(Context context) {
        i.e(context, "c");
        // Only a status of 0 counts as available.
        return new m_2(new d(context, 1)).a(33023) == 0;
    }

    public static boolean isBiometricLockEnabled(Context context) {
        i.e(context, "c");
        // The stored flag is checked first. A missing key reads as false and skips the
        // availability query.
        return context.getSharedPreferences("biometric_lock_prefs", 0).getBoolean("enabled", false) && isBiometricAvailable(context);
    }

    // The lock is required when never unlocked before or more than five minutes have passed.
    public static boolean isLockRequired(Context context) {
        i.e(context, "c");
        // 300000 ms is five minutes: if unlocked at 1,000,000 ms, the lock is required again after
        // 1,300,000.
        return isBiometricLockEnabled(context) && (lastAuthTimestamp == 0 || SystemClock.elapsedRealtime() - lastUnlockTimestamp > 300000);
    }

    public static void authenticate(g.i activity, String title, S1.a_2 onSuccess, l_2 onError) {
        i.e(activity, "activity");
        int sdkInt = Build.VERSION.SDK_INT;
        Executor executor;
        // Before API 28, the executor is built from a Handler on the activity's main looper.
        if (sdkInt >= 28) {
            executor = D.d.a(activity);
        } else {
            Handler handler = new Handler(activity.getMainLooper());
            executor = new K.b_2(0, handler);
        }
        i.d(executor, "getMainExecutor(...)");
        BiometricAuthCallback biometricAuthCallback = new BiometricAuthCallback(onSuccess, onError);
        P_2 fragmentManager = activity.w();
        m_2 viewModelProvider = new m_2((X_2) activity);
        t_2 viewModel = (t_2) viewModelProvider.e(t_2.class);
        viewModel.d = executor;
        viewModel.e = biometricAuthCallback;
        // A null or empty title throws IllegalArgumentException, after the view model already
        // holds the callback.
        if (TextUtils.isEmpty(title)) {
            throw new IllegalArgumentException("Title must be set and non-empty.");
        }
        if (!A_2.F(33023)) {
            throw new IllegalArgumentException(C1.a_2.h("Authenticator combination is unsupported on API ", sdkInt, ": BIOMETRIC_WEAK | DEVICE_CREDENTIAL"));
        }
        boolean credentialAllowed = A_2.D(33023);
        // Negative text is always null here, so this throws unless credentials are allowed, and
        // the next check never throws.
        if (TextUtils.isEmpty(null) && !credentialAllowed) {
            throw new IllegalArgumentException("Negative text must be set and non-empty.");
        }
        if (!TextUtils.isEmpty(null) && credentialAllowed) {
            throw new IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.");
        }
        E.d promptInfo = new E.d(title, null);
        // These early returns only log. Neither callback runs, so the caller gets no result.
        if (fragmentManager == null) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
            return;
        }
        if (fragmentManager.O()) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
            return;
        }
        // An existing fragment under this tag is reused instead of adding a second one.
        androidx.biometric.m_2 biometricFragment = (androidx.biometric.m_2) fragmentManager.D("androidx.biometric.BiometricFragment");
        if (biometricFragment == null) {
            biometricFragment = new androidx.biometric.m_2();
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
            transaction.e(0, biometricFragment, "androidx.biometric.BiometricFragment", 1);
            transaction.d(true);
            fragmentManager.z(true);
            fragmentManager.E();
        }
        g.i clientActivity = biometricFragment.h();
        if (clientActivity == null) {
            Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
            return;
        }
        t_2 fragmentViewModel = biometricFragment.h0;
        fragmentViewModel.f = promptInfo;
        fragmentViewModel.g = null;
        if (biometricFragment.S()) {
            biometricFragment.h0.k = biometricFragment.n(2131820603);
        } else {
            biometricFragment.h0.k = null;
        }
        if (biometricFragment.S() && new m_2(new d(clientActivity, 1)).a(255) != 0) {
            biometricFragment.h0.n = true;
            biometricFragment.U();
        } else if (biometricFragment.h0.p) {
            biometricFragment.g0.postDelayed(new androidx.biometric.l_2(biometricFragment), 600L);
        } else {
            biometricFragment.Z();
        }
    }
}
