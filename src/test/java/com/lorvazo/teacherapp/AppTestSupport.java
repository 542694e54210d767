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

import androidx.recyclerview.widget.RecyclerView;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.crypto.KeyGenerator;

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
        // Runs first, so app state and server data are reset before WorkManager, the network and
        // permissions are set up for this test's Application.
        newProcess();
        installAndroidKeyStore();
        // With a SynchronousExecutor, enqueued work runs on the enqueuing thread, so a test can
        // check the outcome right after it is enqueued.
        if (testWorkManager) {
            WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication(),
                    new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        } else {
            Robolectric.setupContentProvider(InitializationProvider.class, "com.lorvazo.teacherapp.androidx-startup");
        }
        setOnline();
        // Granted up front so the app's notification posts aren't refused for lack of the runtime
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        return SchoolServer.shared();
    }

    /**
     * Robolectric gives each test a new Application in the same JVM, while the app keeps per-process state, some of it holding the
     * first test's Application (ApiClient's cached services, whose auth header reads the token through it; CacheDatabase's open
     * helper): forgets it, as a new process starts without it, and puts the stand-in back to its seed data.
     */
    public static void newProcess() {
        try {
            // get(null) only works because services is a static field. Any
            // ReflectiveOperationException, such as a renamed field, fails the test as an
            // AssertionError instead of leaving stale services in place.
            java.lang.reflect.Field services = com.lorvazo.teacherapp.api.ApiClient.class.getDeclaredField("services");
            services.setAccessible(true);
            ((Map<?, ?>) services.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Each static is set back to empty or zero, so no database, network-callback flag, class
        // list or unlock time carries over from an earlier test in this JVM.
        app.cache.CacheDatabase.instance = null;
        app.teacher.util.AppUtils.networkCallbackRegistered = false;
        app.biometric.AssignedClassStore.classes = java.util.Collections.emptyList();
        app.biometric.BiometricLockHelper.lastAuthTimestamp = 0;
        app.biometric.BiometricLockHelper.lastUnlockTimestamp = 0;
        SchoolServer.shared().reset();
    }

    /** From the start like a user: startHost(true), SplashActivity -> LoginActivity -> the stand-in's teacher logs in -> MainActivity. */
    public static MainActivity loginAndOpenMain() throws Exception {
        startHost(true);
        // Robolectric records started activities instead of launching them. Splash's intent is
        // therefore read from the queue and built by open.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity login = open(nextStarted(2000));
        // These credentials must match the teacher seeded in SchoolServer.
        logIn(login, "demo", "teacher1", "secret123");
        // 20 s leaves room for the login request's real network round trip on top of the looper
        // steps.
        Intent next = nextStarted(20000);
        // A null intent means login failed or stalled. The latest toast goes into the message as
        // the likeliest clue.
        if (next == null) throw new AssertionError("login opened no screen; last toast: " + ShadowToast.getTextOfLatestToast());
        // Throws ClassCastException if login started anything other than MainActivity.
        return (MainActivity) open(next);
    }

    /** Fills LoginActivity's form and clicks its login button (the answer comes later: nextStarted, or a toast). */
    public static void logIn(Activity login, String schoolCode, String username, String password) {
        ((EditText) login.findViewById(R.id.et_school_code)).setText(schoolCode);
        ((EditText) login.findViewById(R.id.et_username)).setText(username);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // performClick runs the listener synchronously, but the request it starts finishes later.
        login.findViewById(R.id.btn_login).performClick();
    }

    /** Installs the AndroidKeyStore stand-in (Robolectric has none; the app encrypts its login token under it). */
    public static void installAndroidKeyStore() {
        stubs.keystore.AndroidKeyStoreStandIn.install();
    }

    /** Robolectric's active network has no capabilities (the app reads that as offline): gives it INTERNET, as on a connected device. */
    public static void setOnline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The new capabilities object replaces whatever the shadow reported for the active
        // network.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** The next activity the app starts: idles the main looper (100 ms steps, short real sleeps for OkHttp's threads) until one is started. */
    public static Intent nextStarted(long timeoutMs) throws InterruptedException {
        // The deadline uses wall-clock time, because idling only advances the looper's fake clock.
        // getNextStartedActivity removes the intent it returns, so each intent is seen once.
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The check comes before idling, so an activity already started returns at once. A
            // timeout gives null rather than an exception, so 2000 ms allows roughly 100 rounds.
            if (next != null || System.currentTimeMillis() > end) return next;
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Idles the main looper (100 ms steps, short real sleeps for OkHttp's threads) until the condition holds; fails after 30 s. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Unlike nextStarted, a timeout here throws. A condition that already holds returns
        // without idling at all.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what + "; toast " + ShadowToast.getTextOfLatestToast());
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Builds and shows (create, start, resume, visible) the activity that the intent names, then lets its first calls answer (~0.5 s). */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws ClassNotFoundException, InterruptedException {
        // The intent must name an explicit component: an implicit intent has a null component and
        // throws NullPointerException here.
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(c, intent).setup().get();
        // 20 rounds of 50 ms looper time and a 25 ms sleep give 1 s of fake time and about 0.5 s
        // of real time.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        return a;
    }

    /** Visible texts of a view tree: TextViews' texts, and the hints of empty EditTexts as "[hint] ...". */
    public static List<String> texts(View v, List<String> out) {
        // A view that isn't VISIBLE ends the walk for its whole subtree, because children are only
        // visited further down.
        if (v.getVisibility() != View.VISIBLE) return out;
        // EditText is tested before TextView because an EditText is a TextView. An empty field
        // with a hint adds "[hint] X"; an empty field without a hint adds nothing.
        if (v instanceof EditText && ((EditText) v).length() == 0 && ((EditText) v).getHint() != null) {
            out.add("[hint] " + ((EditText) v).getHint());
        } else if (v instanceof TextView && ((TextView) v).length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        // The walk is depth-first in child-index order, so parents come before their children.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /**
     * Starts from this window's decor view, so dialogs, which have windows of their own, are not
     * included.
     */
    public static List<String> texts(Activity a) { return texts(a.getWindow().getDecorView(), new ArrayList<>()); }

    public static List<String> texts(View v) { return texts(v, new ArrayList<>()); }

    /** The list's shown row holding the text; fails naming the list's texts when none does. */
    public static View childWithText(RecyclerView list, String text) {
        // Only rows the RecyclerView has laid out as children are searched. The text must equal
        // one whole text in the row.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row with \"" + text + "\" in " + texts(list));
    }

    /** Draws the window's decor view into a PNG (needs @GraphicsMode(NATIVE) for real pixels). */
    public static File screenshot(Activity a, File file) throws IOException {
        View root = a.getWindow().getDecorView();
        // Math.max(1, …) stops createBitmap from getting width or height 0 for a view that isn't
        // laid out, which it would reject.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The mkdirs result is ignored. If the directory can't be made, the FileOutputStream
        // constructor throws FileNotFoundException.
        file.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return file;
    }
}
