// Issue 2, the start: the school server stand-in, then the app from SplashActivity, following it to each screen it opens;
// each screen is saved to target/screenshots/<n>-<Activity>.png and its visible texts are printed.
// Run: mvn -B -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false   (add -Dstart.login=true to log in as well)
package com.lorvazo.teacherapp;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.lorvazo.teacherapp.ui.SplashActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubs.server.SchoolServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * show pre-increments this count, so the first file is numbered 1.
     */
    private int screens;

    @Test
    public void start() throws Exception {
        // false means WorkManager starts through the androidx.startup provider, as on a device,
        // not through the test executor.
        SchoolServer server = AppTestSupport.startHost(false);
        System.out.println("School server stand-in: " + server.baseUrl() + " (directory " + server.directoryUrl() + ")");
        // setup() takes Splash through create, start and resume, so it is visible before the first
        // screenshot.
        Activity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(a);
        Intent next = AppTestSupport.nextStarted(2000);
        assertNotNull("SplashActivity opened no screen", next);
        a = AppTestSupport.open(next);
        show(a);
        // Boolean.getBoolean reads a JVM system property. Unless start.login is "true" and the
        // second screen has a login button, the run stops after two screens.
        if (!Boolean.getBoolean("start.login") || a.findViewById(R.id.btn_login) == null) return;
        System.out.println("Logging in: school code demo, username teacher1, password secret123");
        AppTestSupport.logIn(a, "demo", "teacher1", "secret123");
        next = AppTestSupport.nextStarted(20000);
        // No new screen is reported, not failed, after a fresh screenshot of the login screen
        // captures whatever it now shows.
        if (next == null) {
            show(a);
            System.out.println("No screen opened after login; last toast: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        show(AppTestSupport.open(next));
    }

    private void show(Activity a) throws Exception {
        String name = a.getClass().getSimpleName();
        // The path is relative to the working directory; the second screen, for example, becomes
        // target/screenshots/2-LoginActivity.png.
        File png = AppTestSupport.screenshot(a, new File("target/screenshots/" + (++screens) + "-" + name + ".png"));
        System.out.println("== Screen " + screens + ": " + name + " -> " + png.getPath());
        for (String t : AppTestSupport.texts(a)) System.out.println("   " + t);
    }
}
