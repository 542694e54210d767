/*
 * Decides whether a biometric or device-credential lock applies and shows the prompt. The
 * availability check feeds the enabled check, which feeds isLockRequired's five-minute window;
 * authenticate runs a BiometricPrompt on the main thread and hands its outcome to the caller's
 * functions through BiometricAuthCallback.
 */
package app.biometric;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import T1.i;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.Executor;

public final class BiometricLockHelper {
    public static long lastAuthTimestamp;
    public static long lastUnlockTimestamp;

    // 33023 = BIOMETRIC_WEAK | DEVICE_CREDENTIAL
    public static boolean isBiometricAvailable(Context context) {
        i.e(context, "c");
        // canAuthenticate returns 0 only when an allowed authenticator is usable; any error code,
        // such as nothing enrolled, gives false.
        return BiometricManager.from(context).canAuthenticate(33023) == 0;
    }

    public static boolean isBiometricLockEnabled(Context context) {
        i.e(context, "c");
        // The preference defaults to false when unset, and a true preference still counts as off
        // with no usable authenticator.
        return context.getSharedPreferences("biometric_lock_prefs", Context.MODE_PRIVATE).getBoolean("enabled", false) && isBiometricAvailable(context);
    }

    // The lock is required when never unlocked before or more than five minutes have passed.
    public static boolean isLockRequired(Context context) {
        i.e(context, "c");
        // Example: with lastUnlockTimestamp 1,000,000 and elapsedRealtime 1,300,000 the gap equals
        // 300000, so no lock yet; one millisecond later one is required.
        return isBiometricLockEnabled(context) && (lastAuthTimestamp == 0 || SystemClock.elapsedRealtime() - lastUnlockTimestamp > 300000);
    }

    public static void authenticate(FragmentActivity activity, String title, Function0 onSuccess, Function1 onError) {
        i.e(activity, "activity");
        int sdkInt = Build.VERSION.SDK_INT;
        Executor executor;
        // getMainExecutor needs API 28; older devices post through a main-looper Handler, so
        // callbacks run on the main thread either way.
        if (sdkInt >= 28) {
            executor = activity.getMainExecutor();
        } else {
            Handler handler = new Handler(activity.getMainLooper());
            executor = handler::post;
        }
        i.d(executor, "getMainExecutor(...)");
        BiometricAuthCallback biometricAuthCallback = new BiometricAuthCallback(onSuccess, onError);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        BiometricPrompt prompt = new BiometricPrompt(activity, executor, biometricAuthCallback);
        if (TextUtils.isEmpty(title)) {
            throw new IllegalArgumentException("Title must be set and non-empty.");
        }
        boolean credentialAllowed = (33023 & BiometricManager.Authenticators.DEVICE_CREDENTIAL) != 0;
        // Negative button text is null here; because the allowed set includes DEVICE_CREDENTIAL,
        // both checks pass.
        if (TextUtils.isEmpty(null) && !credentialAllowed) {
            throw new IllegalArgumentException("Negative text must be set and non-empty.");
        }
        if (!TextUtils.isEmpty(null) && credentialAllowed) {
            throw new IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.");
        }
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder().setTitle(title).setAllowedAuthenticators(33023).build();
        // On either early return no prompt appears and neither callback runs, so the caller gets
        // no result.
        if (fragmentManager == null) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
            return;
        }
        if (fragmentManager.isStateSaved()) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
            return;
        }
        prompt.authenticate(promptInfo);
    }
}
