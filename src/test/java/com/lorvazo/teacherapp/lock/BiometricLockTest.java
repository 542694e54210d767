// Issue 16 (biometric app lock, job 15): once after login the app offers the fingerprint lock; with it switched on (after a passed
// check), coming back after the grace time shows LockActivity, which a failed check and its Close button keep and a passed check
// closes; the toolbar menu switches it off again after a check. The fingerprint sensor is Robolectric's BiometricPrompt
// (ShadowBiometricPrompt).
package com.lorvazo.teacherapp.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.biometrics.BiometricPrompt;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.biometric.BiometricLockHelper;

import com.google.android.material.appbar.MaterialToolbar;
import com.lorvazo.teacherapp.AppTestSupport;
import com.lorvazo.teacherapp.R;
import com.lorvazo.teacherapp.ui.LockActivity;
import com.lorvazo.teacherapp.ui.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * Takes the fingerprint lock through one app session. The session covers the offer dialog after
 * login, switching the lock on with a passed Robolectric biometric check, the grace time on
 * return, and the lock screen's failure, Close and retry paths. It ends by switching the lock off
 * from the toolbar menu. The on/off flag is read straight from the biometric_lock_prefs
 * preferences, while BiometricLockHelper.isLockRequired reports whether a lock is pending. Time
 * moves only through ShadowSystemClock, and prompt results arrive through the main looper, so each
 * step idles before it checks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BiometricLockTest {

    private static void idle() {
        // Runs main-looper tasks due within the next 100 ms; showing the prompt and its result
        // callbacks are posted there, so every prompt action is followed by this.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private static boolean lockEnabled() {
        // Mode 0 is MODE_PRIVATE, and a missing key reads as false, so the lock counts as off
        // until something writes the flag.
        return RuntimeEnvironment.getApplication().getSharedPreferences("biometric_lock_prefs", 0).getBoolean("enabled", false);
    }

    @Test
    public void lockIsOfferedGuardsTheReturnAndIsSwitchedOff() throws Exception {
        MainActivity first = AppTestSupport.loginAndOpenMain();
        Context app = RuntimeEnvironment.getApplication();
        Intent mainIntent = new Intent(app, MainActivity.class);

        // The offer, once after login; accepting it asks for a check, and a passed check switches the lock on.
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no lock offer", offer);
        assertTrue(offer.isShowing());
        assertFalse(lockEnabled());
        // Accepting does not switch the lock on by itself: it starts a prompt, and only the passed
        // check below writes the flag.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle();
        assertTrue(lockEnabled());
        assertEquals("Fingerprint lock on", ShadowToast.getTextOfLatestToast());
        MenuItem lockItem = ((MaterialToolbar) first.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_biometric_lock);
        assertTrue(lockItem.isChecked());

        // Back within the grace time: no lock screen. Back after it: the lock screen.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup();
        assertNull(AppTestSupport.nextStarted(200));
        main.pause().stop();
        // Two minutes away stays inside the grace time, so the resume starts nothing, while the
        // six minutes below go past it.
        ShadowSystemClock.advanceBy(2, TimeUnit.MINUTES);
        main.restart().resume();
        assertNull(AppTestSupport.nextStarted(200));
        main.pause().stop();
        ShadowSystemClock.advanceBy(6, TimeUnit.MINUTES);
        main.restart().resume();
        // A longer timeout than for the null checks, because this intent is expected to appear,
        // while those only need a short window showing nothing started.
        Intent toLock = AppTestSupport.nextStarted(1000);
        assertNotNull("no lock screen after the grace time", toLock);
        assertEquals(LockActivity.class.getName(), toLock.getComponent().getClassName());

        // The lock screen asks at once; a failed check keeps it and tells why. The main screen stops under it, as on a device.
        ActivityController<LockActivity> lockScreen = Robolectric.buildActivity(LockActivity.class, toLock).setup();
        LockActivity lock = lockScreen.get();
        // Stopping main only after the lock screen is set up follows the device order, where the
        // activity below stops once the one on top covers it.
        main.pause().stop();
        idle();
        // dialogShown is true once the lock screen has started its prompt without any tap, and
        // each prompt result sets it back to false.
        assertTrue(lock.dialogShown);
        // A lockout error is not a pass: the screen stays open, shows the error text, and the lock
        // stays required.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts.");
        idle();
        assertFalse(lock.isFinishing());
        assertFalse(lock.dialogShown);
        assertEquals("Too many attempts.", ((TextView) lock.findViewById(R.id.tv_lock_message)).getText().toString());
        assertTrue(BiometricLockHelper.isLockRequired(app));

        // Close leaves the app with the lock screen on top; coming back a minute later asks again.
        lock.findViewById(R.id.btn_lock_close).performClick();
        // Close moves the task to the back instead of finishing, so the lock screen is still on
        // top when the app returns.
        assertTrue(shadowOf(lock).isTaskMovedToBack());
        lockScreen.pause().stop();
        ShadowSystemClock.advanceBy(1, TimeUnit.MINUTES);
        // On restart the lock screen prompts again at once, even after only one minute away,
        // because the lock is still pending.
        lockScreen.restart().resume();
        idle();
        assertFalse(lock.isFinishing());
        assertTrue(lock.dialogShown);
        // Cancelling leaves the screen open with no prompt showing, which is the state the unlock
        // button is then tested from.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_CANCELED, "Cancelled.");
        idle();

        // Asking again from the screen's button; a passed check closes it and it stays closed.
        lock.findViewById(R.id.btn_lock_unlock).performClick();
        idle();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle();
        // Only a passed check finishes the lock screen and clears the pending lock, so the next
        // return to main starts nothing.
        assertTrue(lock.isFinishing());
        assertFalse(BiometricLockHelper.isLockRequired(app));
        main.restart().resume();
        assertNull(AppTestSupport.nextStarted(200));

        // The menu switches it off, after a passed check.
        assertTrue(((MaterialToolbar) main.get().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_biometric_lock, 0));
        idle();
        assertTrue(lockEnabled());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle();
        assertFalse(lockEnabled());
        assertEquals("Fingerprint lock off", ShadowToast.getTextOfLatestToast());
    }
}
