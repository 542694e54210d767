// Issue 4 (log in and log out, jobs 2 and 3): from the start the teacher logs in with school code, username and password
// (resolve.php on the directory, then login.php on the school), reaches MainActivity with the session stored, and logs out
// from the toolbar menu (logout.php) back to the login screen with the session cleared.
package com.lorvazo.teacherapp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.biometric.AssignedClassStore;
import app.teacher.util.AppUtils;

import com.google.android.material.appbar.MaterialToolbar;
import com.lorvazo.teacherapp.AppTestSupport;
import com.lorvazo.teacherapp.R;
import com.lorvazo.teacherapp.ui.LoginActivity;
import com.lorvazo.teacherapp.ui.MainActivity;
import com.lorvazo.teacherapp.ui.SplashActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.SchoolServer;

/**
 * Tests login and logout from the splash screen through LoginActivity and MainActivity against a
 * local SchoolServer host, and separately tests the mapping of server errors to messages. Screens
 * are never launched directly: each test reads the next started intent and opens it, so the splash
 * screen's routing is checked too. The session is checked where the app reads it:
 * teacher_app_prefs, the token stored per school base URL, and the in-memory AssignedClassStore
 * class list. A good login fills all three and logout empties them. Network calls run on OkHttp
 * threads, so the waits mix looper idling with real sleeps and wall-clock limits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginLogoutTest {

    /** Fills the form and clicks login, then idles the main looper (short real sleeps for OkHttp's threads) until a toast shows. */
    private static String toastAfterLogIn(LoginActivity login, String code, String user, String password) throws InterruptedException {
        // Resetting first makes the loop wait for a toast from this attempt, not one left over
        // from an earlier call.
        ShadowToast.reset();
        AppTestSupport.logIn(login, code, user, password);
        // The 15-second wall-clock limit ends the loop if no toast ever comes; the caller then
        // gets null and its assertion fails instead of hanging.
        long end = System.currentTimeMillis() + 15000;
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // The short sleep gives the network threads real time to finish, which idling the
            // looper alone does not do.
            Thread.sleep(20);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Fails with a readable message when nothing was started, before the intent's component is
     * read.
     */
    private static String startedClass(Intent intent) {
        assertNotNull("no screen was opened", intent);
        return intent.getComponent().getClassName();
    }

    @Test
    public void logsInFromTheStartAndLogsOutFromTheMenu() throws Exception {
        // The returned server's base URL is the one the school code must resolve to; it is checked
        // against the stored URL after login.
        SchoolServer server = AppTestSupport.startHost(true);
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash screen routes by the stored session, and with none stored yet it starts the
        // login screen.
        Intent toLogin = AppTestSupport.nextStarted(2000);
        assertEquals(LoginActivity.class.getName(), startedClass(toLogin));
        LoginActivity login = (LoginActivity) AppTestSupport.open(toLogin);

        // A wrong password: the server's refusal is told, the form stays usable, nothing opens.
        assertEquals("Invalid username or password.", toastAfterLogIn(login, "demo", "teacher1", "wrong"));
        // After a refusal the button is enabled and the progress indicator is gone, so the form
        // can be used again.
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        assertEquals(View.GONE, login.findViewById(R.id.progress_indicator).getVisibility());
        assertNull(AppTestSupport.nextStarted(300));

        // The right password: MainActivity, with the session stored as its readers read it.
        AppTestSupport.logIn(login, "demo", "teacher1", "secret123");
        // A long timeout, because a good login makes two requests in turn, resolving the code and
        // then logging in, before MainActivity starts.
        Intent toMain = AppTestSupport.nextStarted(20000);
        assertEquals(MainActivity.class.getName(), startedClass(toMain));
        SharedPreferences prefs = app.getSharedPreferences("teacher_app_prefs", 0);
        assertEquals("demo", prefs.getString("school_code", null));
        // The token is stored under the resolved school URL, so both are read through AppUtils the
        // way the app reads them.
        assertEquals(server.baseUrl(), AppUtils.getSchoolBaseUrl(app));
        assertNotNull(prefs.getString("teacher_name", null));
        assertNotNull(AppUtils.loadApiToken(app, AppUtils.getSchoolBaseUrl(app)));
        // Checked before the main screen is opened, so the class list was loaded as part of the
        // login flow.
        assertFalse(AssignedClassStore.classes.isEmpty());
        MainActivity main = (MainActivity) AppTestSupport.open(toMain);

        // With a session stored the app starts into MainActivity.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), startedClass(AppTestSupport.nextStarted(2000)));

        // Logout from the toolbar menu: logout.php, then the session is cleared and the login screen opens as a new task.
        MaterialToolbar toolbar = main.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_logout, 0));
        Intent afterLogout = AppTestSupport.nextStarted(10000);
        assertEquals(LoginActivity.class.getName(), startedClass(afterLogout));
        // CLEAR_TASK drops everything under the login screen, so Back cannot return to the
        // logged-out main screen.
        assertTrue((afterLogout.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(main.isFinishing());
        assertNull(AppUtils.loadApiToken(app, AppUtils.getSchoolBaseUrl(app)));
        assertNull(prefs.getString("teacher_name", null));
        assertTrue(AssignedClassStore.classes.isEmpty());
        LoginActivity again = (LoginActivity) AppTestSupport.open(afterLogout);
        // Logout keeps the school code filled in the form; only the session values are cleared.
        assertEquals("demo", ((android.widget.EditText) again.findViewById(R.id.et_school_code)).getText().toString());

        // With the session cleared, the splash screen routes to login again.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), startedClass(AppTestSupport.nextStarted(2000)));
    }

    @Test
    public void missingFieldsAndAnUnknownSchoolAreTold() throws Exception {
        AppTestSupport.startHost(true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // A code of spaces alone counts as empty.
        assertEquals("Enter your School Code.", toastAfterLogIn(login, "  ", "teacher1", "secret123"));
        // The code is checked first; with it filled in, the empty password is what gets reported.
        assertEquals("Enter your username and password.", toastAfterLogIn(login, "demo", "teacher1", ""));
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());

        // An unknown code is refused at the resolving step, the form stays usable and nothing
        // opens.
        assertEquals("School code not found.", toastAfterLogIn(login, "nosuchschool", "teacher1", "secret123"));
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        assertNull(AppTestSupport.nextStarted(300));
    }

    @Test
    public void serverErrorsAreToldWithTheBodysErrorOrTheStatus() {
        okhttp3.MediaType json = okhttp3.MediaType.get("application/json");
        // A JSON body with an error field gives that text as the message.
        assertEquals("Invalid username or password.", com.lorvazo.teacherapp.api.ApiErrors.INSTANCE.messageFrom(retrofit2.Response.error(401,
                okhttp3.ResponseBody.create("{\"ok\":false,\"error\":\"Invalid username or password.\"}", json))));
        // A JSON body without an error field falls back to the status code, as in "Request failed
        // (500).".
        assertEquals("Request failed (500).", com.lorvazo.teacherapp.api.ApiErrors.INSTANCE.messageFrom(retrofit2.Response.error(500,
                okhttp3.ResponseBody.create("{\"ok\":false}", json))));
        // A body that is not JSON also falls back to the status, so the parse failure never
        // reaches the message.
        assertEquals("Request failed (502).", com.lorvazo.teacherapp.api.ApiErrors.INSTANCE.messageFrom(retrofit2.Response.error(502,
                okhttp3.ResponseBody.create("<html>Bad gateway</html>", okhttp3.MediaType.get("text/html")))));
    }
}
