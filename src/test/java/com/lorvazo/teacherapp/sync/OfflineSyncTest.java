// Issue 17 (offline sync): a save made offline waits in the outbox and is replayed when the network returns (network callback ->
// outbox flush); a replay the server refuses is marked failed and counted; with the server down a list shows its saved copy.
package com.lorvazo.teacherapp.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.CacheDatabase;
import app.sync.PendingMutationSync;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lorvazo.teacherapp.AppTestSupport;
import com.lorvazo.teacherapp.R;
import com.lorvazo.teacherapp.model.AttendanceMark;
import com.lorvazo.teacherapp.model.AttendanceSaveRequest;
import com.lorvazo.teacherapp.ui.MainActivity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.SchoolServer;

@RunWith(RobolectricTestRunner.class)
public class OfflineSyncTest {
    /**
     * Computed once, in the year-month-day form that att_date is compared against.
     */
    private static final String TODAY = LocalDate.now().toString();

    /**
     * Only the most recent toast counts; an earlier toast with the same text does not.
     */
    private static boolean toastIs(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** Outbox rows with this status. */
    private static int rows(String status) {
        // The cache is opened from the application context. COUNT(*) always returns one row, so
        // moveToFirst then getInt(0) yields 0 when no row has the status.
        try (Cursor c = CacheDatabase.lock.getInstance(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("SELECT COUNT(*) FROM pending_mutations WHERE status = ?", new String[]{status})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** The system tells the app's network callbacks that a network is back. */
    private static void networkReturns() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every callback registered with ConnectivityManager gets onAvailable with the active
        // network, imitating a reconnection. Callbacks registered some other way are not reached.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) callback.onAvailable(cm.getActiveNetwork());
    }

    /** The stand-in's stored attendance of a student today, or null. */
    private static String attendanceToday(String admno) {
        // The first stored row for the student and today wins.
        for (JsonElement e : SchoolServer.shared().data("attendance")) {
            if (admno.equals(e.getAsJsonObject().get("admno").getAsString()) && TODAY.equals(e.getAsJsonObject().get("att_date").getAsString())) {
                return e.getAsJsonObject().get("att_type").getAsString();
            }
        }
        return null;
    }

    @Test
    public void attendanceSavedOfflineReachesTheServerWhenTheNetworkReturns() throws Exception {
        MainActivity main = AppTestSupport.loginAndOpenMain();
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.navigation_attendance);
        // The wait needs both the list and three adapter items, since the roster loads after the
        // tab is shown.
        AppTestSupport.waitFor("the roster of 7 A", () -> main.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) main.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 3);
        // Marks every student present before the save.
        main.findViewById(R.id.btn_all_present).performClick();

        SchoolServer server = SchoolServer.shared();
        server.stop();
        try {
            main.findViewById(R.id.btn_save).performClick();
            AppTestSupport.waitFor("the offline toast", () -> toastIs("No connection - attendance saved offline and will sync when online."));
            // The failed save leaves exactly one pending row for the whole class.
            assertEquals(1, rows("pending"));
        } finally {
            server.start();
        }

        // The server is running again before the callback fires, so the replay can reach it.
        networkReturns();
        AppTestSupport.waitFor("the outbox to empty", () -> rows("pending") == 0);
        // The replayed save stored P for all three students today.
        assertEquals(List.of("P", "P", "P"), List.of(attendanceToday("1001"), attendanceToday("1002"), attendanceToday("1003")));
        assertEquals(0, rows("failed"));
        // The offline banner hides only after the outbox has emptied with nothing failed.
        AppTestSupport.waitFor("the banner to go", () -> !main.findViewById(R.id.tv_offline_banner).isShown());
    }

    @Test
    public void aReplayTheServerRefusesIsMarkedFailedAndCounted() throws Exception {
        MainActivity main = AppTestSupport.loginAndOpenMain();
        // Queued the way the attendance screen queues an offline save; the second is for a future date, which the server refuses.
        for (String date : new String[]{TODAY, "2999-01-01"}) {
            // A single mark for RF1002; the check below shows it stored under admission 1002.
            ArrayList<AttendanceMark> marks = new ArrayList<>(List.of(new AttendanceMark("RF1002", "L")));
            // Serialised with Gson under the type "attendance", matching what the screen queues
            // offline.
            PendingMutationSync.enqueueMutation(main, "attendance", new Gson().toJson(new AttendanceSaveRequest("7", "A", "Main", date, marks)));
        }

        networkReturns();
        // The toast counts only the refused replay and uses the singular wording for one.
        AppTestSupport.waitFor("the failed-save toast", () -> toastIs("1 offline save could not be applied and was not saved. Please redo it."));
        // The accepted replay for today was applied, so one refusal does not stop the other from
        // going through.
        assertEquals("L", attendanceToday("1002"));
        assertEquals(List.of(0, 1), List.of(rows("pending"), rows("failed")));
        TextView banner = main.findViewById(R.id.tv_offline_banner);
        assertTrue(banner.isShown());
        // The banner stays up and carries the failed count until the save is redone.
        assertEquals("1 save(s) could not be applied - please redo them", banner.getText().toString());
    }

    @Test
    public void afterSyncNowCircularsShowTheirSavedCopyWithTheServerDown() throws Exception {
        MainActivity main = AppTestSupport.loginAndOpenMain();
        ((MaterialToolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_sync_now, 0);
        AppTestSupport.waitFor("Sync now", () -> toastIs("Sync complete."));

        SchoolServer server = SchoolServer.shared();
        server.stop();
        try {
            // With the server stopped, the circulars screen falls back to the copy Sync now stored
            // and says so in the toast.
            main.findViewById(R.id.nav_card4).performClick();
            AppTestSupport.waitFor("the saved circulars", () -> toastIs("Offline - showing last saved circulars."));
            RecyclerView list = main.findViewById(R.id.recycler_view);
            AppTestSupport.waitFor("the list", () -> list.isShown() && list.getAdapter().getItemCount() == 3);
            // This overload collects the list's texts into the list passed in.
            List<String> texts = AppTestSupport.texts(list, new ArrayList<>());
            assertTrue(texts.toString(), texts.contains("Final Term date sheet will be shared next week."));
        } finally {
            server.start();
        }
    }
}
