// Small helpers for the app's Robolectric tests and the start launcher: follow the app to the next screen, its texts, a PNG of it.
package com.lorvazo.teacherapp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.startup.InitializationProvider;
import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.lorvazo.teacherapp.ui.MainActivity;
import com.lorvazo.teacherapp.ui.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import stubs.server.SchoolServer;

public final class AppTestSupport {
    private AppTestSupport() {}

    /**
     * What a device gives the app and Robolectric doesn't: an AndroidKeyStore, WorkManager initialized (tests: the test WorkManager with a
     * SynchronousExecutor; else androidx.startup's manifest provider, as on a device), a network with internet, notifications allowed;
     * then the school server stand-in (one per JVM; sets the directory address).
     */
    public static SchoolServer startHost(boolean testWorkManager) {
        installAndroidKeyStore();
        if (testWorkManager) {
            WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication(),
                    new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        } else {
            Robolectric.setupContentProvider(InitializationProvider.class, "com.lorvazo.teacherapp.androidx-startup");
        }
        setOnline();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        return SchoolServer.shared();
    }

    /** From the start like a user: startHost(true), SplashActivity -> LoginActivity -> the stand-in's teacher logs in -> MainActivity. */
    public static MainActivity loginAndOpenMain() throws Exception {
        startHost(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity login = open(nextStarted(2000));
        logIn(login, "demo", "teacher1", "secret123");
        Intent next = nextStarted(20000);
        if (next == null) throw new AssertionError("login opened no screen; last toast: " + ShadowToast.getTextOfLatestToast());
        return (MainActivity) open(next);
    }

    /** Fills LoginActivity's form and clicks its login button (the answer comes later: nextStarted, or a toast). */
    public static void logIn(Activity login, String schoolCode, String username, String password) {
        ((EditText) login.findViewById(R.id.et_school_code)).setText(schoolCode);
        ((EditText) login.findViewById(R.id.et_username)).setText(username);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    private static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    /**
     * Robolectric has no "AndroidKeyStore" (the app keeps its login token AES/GCM-encrypted under such a key): installs, once per JVM,
     * an in-memory provider of that name with a KeyStore and an "AES" KeyGenerator that keeps the key under its KeyGenParameterSpec alias.
     */
    public static synchronized void installAndroidKeyStore() {
        if (Security.getProvider("AndroidKeyStore") != null) return;
        Security.addProvider(new MemoryKeyStoreProvider());
    }

    private static final class MemoryKeyStoreProvider extends Provider {
        MemoryKeyStoreProvider() {
            super("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore for tests");
            putService(new Service(this, "KeyStore", "AndroidKeyStore", MemoryKeyStore.class.getName(), null, null) {
                @Override public Object newInstance(Object param) { return new MemoryKeyStore(); }
            });
            putService(new Service(this, "KeyGenerator", "AES", AliasKeyGenerator.class.getName(), null, null) {
                @Override public Object newInstance(Object param) { return new AliasKeyGenerator(); }
            });
        }
    }

    private static final class AliasKeyGenerator extends KeyGeneratorSpi {
        private String alias;
        @Override protected void engineInit(SecureRandom random) {}
        @Override protected void engineInit(int keysize, SecureRandom random) {}
        @Override protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) {
            try { // KeyGenParameterSpec, read by reflection: Robolectric may load it in another class loader than this class's
                alias = (String) spec.getClass().getMethod("getKeystoreAlias").invoke(spec);
            } catch (ReflectiveOperationException e) { throw new IllegalArgumentException(e); }
        }
        @Override protected SecretKey engineGenerateKey() {
            try {
                KeyGenerator g = KeyGenerator.getInstance("AES", "SunJCE");
                g.init(256);
                SecretKey key = g.generateKey();
                if (alias != null) KEYS.put(alias, key);
                return key;
            } catch (java.security.GeneralSecurityException e) { throw new IllegalStateException(e); }
        }
    }

    private static final class MemoryKeyStore extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return KEYS.containsKey(alias) ? new Date() : null; }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineStore(java.io.OutputStream stream, char[] password) {}
        @Override public void engineLoad(java.io.InputStream stream, char[] password) {}
    }

    /** Robolectric's active network has no capabilities (the app reads that as offline): gives it INTERNET, as on a connected device. */
    public static void setOnline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** The next activity the app starts: idles the main looper (100 ms steps, short real sleeps for OkHttp's threads) until one is started. */
    public static Intent nextStarted(long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null || System.currentTimeMillis() > end) return next;
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Builds and shows (create, start, resume, visible) the activity that the intent names, then lets its first calls answer (~0.5 s). */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws ClassNotFoundException, InterruptedException {
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(c, intent).setup().get();
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        return a;
    }

    /** Visible texts of a view tree: TextViews' texts, and the hints of empty EditTexts as "[hint] ...". */
    public static List<String> texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof EditText && ((EditText) v).length() == 0 && ((EditText) v).getHint() != null) {
            out.add("[hint] " + ((EditText) v).getHint());
        } else if (v instanceof TextView && ((TextView) v).length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    public static List<String> texts(Activity a) { return texts(a.getWindow().getDecorView(), new ArrayList<>()); }

    /** Draws the window's decor view into a PNG (needs @GraphicsMode(NATIVE) for real pixels). */
    public static File screenshot(Activity a, File file) throws IOException {
        View root = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return file;
    }
}
