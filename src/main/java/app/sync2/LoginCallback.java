/*
 * On a successful login, writes the school and teacher details and an encrypted copy of the token
 * to the app's private preferences, stores the assigned classes, and then replaces the login
 * screen with MainActivity. The school base URL is committed before the token because the token's
 * preference key is read back through getSchoolBaseUrl. Any failed or incomplete reply instead
 * ends the loading state and shows a toast, leaving the login screen open for another attempt.
 */
package app.sync2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.biometric.AssignedClassStore;
import app.teacher.util.AppUtils;

import com.lorvazo.teacherapp.api.ApiErrors;
import com.lorvazo.teacherapp.api.DirectoryResolveResponse;
import com.lorvazo.teacherapp.model.AuthResponse;
import com.lorvazo.teacherapp.model.TeacherInfo;
import com.lorvazo.teacherapp.ui.LoginActivity;
import com.lorvazo.teacherapp.ui.MainActivity;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyStore;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of login.php on the resolved school: stores the session the way its readers read it
 * (AppUtils.loadApiToken, getSchoolBaseUrl, HomeFragment, clearSession) and opens MainActivity.
 */
public final class LoginCallback implements Callback<AuthResponse> {
    public final LoginActivity activity;
    public final String schoolCode;
    public final String apiBaseUrl;
    public final DirectoryResolveResponse resolved;

    public LoginCallback(LoginActivity activity, String schoolCode, String apiBaseUrl, DirectoryResolveResponse resolved) {
        this.activity = activity;
        this.schoolCode = schoolCode;
        this.apiBaseUrl = apiBaseUrl;
        this.resolved = resolved;
    }

    @Override
    public void onResponse(@NonNull Call<AuthResponse> call, @NonNull Response<AuthResponse> response) {
        AuthResponse body = response.body();
        String token = body == null ? null : body.getToken();
        // A missing or blank token counts as failure even with HTTP 200 and ok true, so no session
        // is stored without a usable token.
        if (!response.isSuccessful() || body == null || !body.getOk() || token == null || token.trim().isEmpty()) {
            this.activity.setLoading(false);
            String message = ApiErrors.INSTANCE.messageFrom(response);
            Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
            return;
        }
        // commit writes synchronously, so these values are on disk before the key lookup below and
        // before MainActivity starts.
        SharedPreferences prefs = this.activity.getSharedPreferences("teacher_app_prefs", Context.MODE_PRIVATE);
        // putString with a null value removes that entry, so a missing teacher clears any name and
        // reg left by an earlier login.
        TeacherInfo teacher = body.getTeacher();
        prefs.edit()
                .putString("school_code", this.schoolCode)
                .putString("school_base_url", this.apiBaseUrl)
                .putString("teacher_name", teacher == null ? null : teacher.getName())
                .putString("teacher_reg", teacher == null ? null : teacher.getReg())
                .commit();
        // The token key uses the normalised base URL, the form loadApiToken is called with.
        String schoolKey = AppUtils.getSchoolBaseUrl(this.activity);
        // When encryption returns null, no token entry is written, and the flow still goes on to
        // MainActivity.
        String sealed = encryptToken(token);
        if (sealed != null) {
            prefs.edit().putString("api_token|" + schoolKey, sealed).commit();
        }
        // A null class list becomes an empty one, so setClasses always receives a list.
        List classes = body.getAssignedClasses();
        AssignedClassStore.setClasses(classes == null ? Collections.emptyList() : classes);
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        // finish takes the login screen off the back stack, so Back from MainActivity does not
        // return here.
        this.activity.finish();
    }

    @Override
    public void onFailure(@NonNull Call<AuthResponse> call, @NonNull Throwable t) {
        // Nothing is stored on a transport failure; ending the loading state lets the user retry.
        this.activity.setLoading(false);
        Toast.makeText(this.activity, "No connection - could not log in. Please try again.", Toast.LENGTH_LONG).show();
    }

    /**
     * The counterpart of AppUtils.loadApiToken: AES/GCM/NoPadding with the AndroidKeyStore key
     * "teacher_app_token_key", stored as Base64 (no wrap) of the 12-byte IV followed by the
     * ciphertext and tag. Null when the keystore fails.
     */
    private static String encryptToken(String token) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // An AndroidKeyStore must be loaded with null before entries can be read.
            keyStore.load(null);
            Key key = keyStore.getKey("teacher_app_token_key", null);
            // If the alias is missing, or holds something that is not a SecretKey, a new AES key
            // is generated under the same alias.
            SecretKey secretKey = key instanceof SecretKey ? (SecretKey) key : null;
            if (secretKey == null) {
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                keyGenerator.init(new KeyGenParameterSpec.Builder("teacher_app_token_key", 3)
                        .setBlockModes("GCM").setEncryptionPaddings("NoPadding").build());
                secretKey = keyGenerator.generateKey();
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // No IV is passed, so the cipher supplies a fresh one on each call; it must be read
            // back with getIV and stored with the output.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] iv = cipher.getIV();
            // For GCM, doFinal returns the ciphertext with the authentication tag appended.
            byte[] sealed = cipher.doFinal(token.getBytes(StandardCharsets.UTF_8));
            // Example: a 12-byte IV and a 40-byte sealed array give a 52-byte buffer, with the IV
            // in bytes 0 to 11 and the sealed data starting at byte 12.
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
