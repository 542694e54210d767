// Issue 5 (the main screen, job 4): after login MainActivity shows the toolbar with its menu, the bottom navigation and the offline
// banner; each tab opens its screen; the classes are loaded when the list is empty; the three periodic workers are scheduled and the
// network callback is registered; the banner counts the saves still queued and those the server refused.
package com.lorvazo.teacherapp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.biometric.AssignedClassStore;
import app.cache.CacheDatabase;
import app.sync.PendingMutationSync;
import app.teacher.ui.AttendanceFragment;
import app.teacher.ui.StudentLookupFragment;
import app.teacher.ui.HomeFragment;
import app.teacher.ui.MarksFragment;
import app.teacher.ui.ResultSearchFragment;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorvazo.teacherapp.AppTestSupport;
import com.lorvazo.teacherapp.R;
import com.lorvazo.teacherapp.ui.MainActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Checks the MainActivity shell after a test login. It covers the toolbar menu, the offline
 * banner, the fragment each bottom tab shows, the periodic WorkManager jobs and the network
 * callback, the reload of an empty class list, and the banner text for queued and refused saves.
 * The banner test changes the network through the ConnectivityManager shadow and the queue through
 * PendingMutationSync and direct SQL on pending_mutations. It then calls updateOfflineBanner by
 * hand, so each text is checked right after the state it reflects.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainScreenTest {

    /**
     * Each step runs main-looper tasks due within 100 ms and then sleeps briefly in real time, so
     * background threads can post their results back.
     */
    private static void idle(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private static Class<?> shownScreen(MainActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Null when the container holds no fragment, so a comparison fails with a plain mismatch
        // instead of an exception.
        return f == null ? null : f.getClass();
    }

    @Test
    public void showsTheShellAndEachTabOpensItsScreen() throws Exception {
        MainActivity main = AppTestSupport.loginAndOpenMain();
        Context app = RuntimeEnvironment.getApplication();

        Menu menu = ((MaterialToolbar) main.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(R.id.action_circulars).isVisible());
        assertTrue(menu.findItem(R.id.action_biometric_lock).isVisible());
        assertTrue(menu.findItem(R.id.action_sync_now) != null && menu.findItem(R.id.action_logout) != null);
        assertEquals(View.GONE, main.findViewById(R.id.tv_offline_banner).getVisibility());
        assertEquals(HomeFragment.class, shownScreen(main));

        BottomNavigationView nav = main.findViewById(R.id.bottom_nav);
        // The two arrays pair by index, and home comes last, so the loop ends on the screen the
        // app starts with.
        int[] tabs = {R.id.navigation_attendance, R.id.navigation_twin_faces, R.id.navigation_marks, R.id.navigation_results, R.id.navigation_home};
        Class<?>[] screens = {AttendanceFragment.class, StudentLookupFragment.class, MarksFragment.class, ResultSearchFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            nav.setSelectedItemId(tabs[i]);
            idle(3);
            assertEquals(screens[i], shownScreen(main));
            // selectedItemId follows the tab and the back stack stays empty, so each tab replaces
            // the screen instead of stacking on it.
            assertEquals(tabs[i], main.selectedItemId);
            assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
        }

        // Each backstop is unique work: exactly one entry, enqueued, and allowed to run only with
        // a connected network.
        for (String name : new String[]{"outbox_sync_backstop", "prefetch_sync_backstop", "school_wide_sync_backstop"}) {
            List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get();
            assertEquals(name, 1, infos.size());
            assertEquals(WorkInfo.State.ENQUEUED, infos.get(0).getState());
            assertEquals(NetworkType.CONNECTED, infos.get(0).getConstraints().getRequiredNetworkType());
        }
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The callback is found by its type among all callbacks registered on the shadow.
        assertTrue(shadowOf(cm).getNetworkCallbacks().stream().anyMatch(cb -> cb instanceof sync.ConnectivityCallback));

        // The class list is fetched again (classes.php) when MainActivity starts with it empty.
        AssignedClassStore.classes = java.util.Collections.emptyList();
        Robolectric.buildActivity(MainActivity.class).setup();
        long end = System.currentTimeMillis() + 10000;
        while (AssignedClassStore.classes.isEmpty() && System.currentTimeMillis() < end) idle(1);
        assertFalse(AssignedClassStore.classes.isEmpty());
    }

    @Test
    public void bannerCountsQueuedAndRefusedSaves() throws Exception {
        MainActivity main = AppTestSupport.loginAndOpenMain();
        Context app = RuntimeEnvironment.getApplication();
        TextView banner = main.findViewById(R.id.tv_offline_banner);

        // Offline with nothing queued: saved data is shown.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A capabilities object with nothing set makes the active network count as offline.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        // The banner is recomputed only when updateOfflineBanner runs, so it is called after every
        // state change.
        main.updateOfflineBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("Offline - showing saved data", banner.getText().toString());

        // A save queued while offline (as the attendance and marks screens queue them) is counted.
        PendingMutationSync.enqueueMutation(main, "attendance", "{}");
        main.updateOfflineBanner();
        assertEquals("Offline - 1 change(s) waiting to sync", banner.getText().toString());

        AppTestSupport.setOnline();
        main.updateOfflineBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Online with a save still queued, the banner stays visible and says it is syncing.
        assertEquals("1 change(s) syncing...", banner.getText().toString());

        // A save the server refused is told first, then the ones still waiting.
        PendingMutationSync.enqueueMutation(main, "marks", "{}");
        CacheDatabase.lock.getInstance(app).getWritableDatabase()
                .execSQL("UPDATE pending_mutations SET status = 'failed' WHERE type = 'marks'");
        main.updateOfflineBanner();
        assertEquals("1 save(s) could not be applied - 1 still waiting to sync", banner.getText().toString());

        CacheDatabase.lock.getInstance(app).getWritableDatabase().execSQL("DELETE FROM pending_mutations");
        main.updateOfflineBanner();
        // With the table empty and the network online, the banner is hidden.
        assertEquals(View.GONE, banner.getVisibility());
    }
}
