// Issue 2 (launch, job 1): SplashActivity waits 600 ms, then, with no session stored, opens LoginActivity with its login form.
package com.lorvazo.teacherapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.lorvazo.teacherapp.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchTest {
    @Test
    public void withNoSessionSplashOpensLoginScreen() {
        // setup() takes the splash through create, start and resume, so its delayed launch is
        // scheduled on the main looper.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 500 ms is short of the delay, so no activity may have started yet.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertNull("opened before 600 ms", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Another 100 ms brings the total to 500 + 100 = 600 ms, when the launch is due.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing opened after 600 ms", next);
        // Compares class names because the intent only names its target component.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Login is built from the exact intent the splash sent, so any extras in that intent reach
        // the activity.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertEquals("School Code", ((EditText) login.findViewById(R.id.et_school_code)).getHint().toString());
        assertEquals("Username", ((EditText) login.findViewById(R.id.et_username)).getHint().toString());
        assertEquals("Password", ((EditText) login.findViewById(R.id.et_password)).getHint().toString());
        Button button = login.findViewById(R.id.btn_login);
        assertEquals("Login", button.getText().toString());
        // isShown is true only if the button and all its ancestors are visible, so a hidden form
        // fails here.
        assertTrue(button.isShown() && button.isEnabled());
    }
}
