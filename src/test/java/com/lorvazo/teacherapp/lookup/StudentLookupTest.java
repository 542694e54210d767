// Issue 8 (student lookup, job 7): on the Students tab the teacher searches a student (student_search.php, or the cached student
// list offline, kept by a prefetch whose rosters fail), picks one and sees the attendance history (attendance.php) or the fee
// records (fee.php) by a chip switch; a fee record opens its detail.
package com.lorvazo.teacherapp.lookup;

import static com.lorvazo.teacherapp.AppTestSupport.childWithText;
import static com.lorvazo.teacherapp.AppTestSupport.texts;
import static com.lorvazo.teacherapp.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.CacheDatabase;
import app.sync.DataSync;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.chip.Chip;
import com.lorvazo.teacherapp.AppTestSupport;
import com.lorvazo.teacherapp.R;
import com.lorvazo.teacherapp.api.ApiClient;
import com.lorvazo.teacherapp.api.ApiService;
import com.lorvazo.teacherapp.ui.MainActivity;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.Call;

import stubs.server.SchoolServer;

/**
 * Exercises the student lookup tab: searching and picking a student, the attendance history, the
 * fee records behind a chip, the fee detail dialog, and an offline search served from the cached
 * student list. openLookup, pick and openFeeDetail run in that order over one MainActivity, and
 * each waits on views filled from network answers. The offline test runs the prefetch directly. It
 * then swaps in a proxied service whose roster calls fail, showing that a failed prefetch leaves
 * the cached list in place. Finally it stops the shared SchoolServer, so the search can only use
 * the cache.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class StudentLookupTest {

    private static MainActivity openLookup() throws Exception {
        MainActivity main = AppTestSupport.loginAndOpenMain();
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.navigation_twin_faces);
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Types the query, presses Search and picks the student from the matches. */
    private static void pick(MainActivity main, String query, String name) throws InterruptedException {
        ((EditText) main.findViewById(R.id.search_input)).setText(query);
        main.findViewById(R.id.tv_search_button).performClick();
        RecyclerView matches = main.findViewById(R.id.rv_placeholders);
        // The matches are filled by an asynchronous search, so the wait needs both the list shown
        // and the wanted name among its texts.
        waitFor("the matches", () -> matches.isShown() && texts(matches).contains(name));
        childWithText(matches, name).performClick();
    }

    /**
     * Switches to the fee chip, waits for the record of the given period, opens it and returns the
     * detail dialog's texts in view order.
     */
    private static List<String> openFeeDetail(MainActivity main, String period) throws InterruptedException {
        ((Chip) main.findViewById(R.id.chip_fee)).setChecked(true);
        RecyclerView records = main.findViewById(R.id.rv_attendance);
        waitFor("the fee records", () -> records.isShown() && texts(records).contains(period));
        childWithText(records, period).performClick();
        ShadowLooper.idleMainLooper();
        Dialog detail = ShadowDialog.getLatestDialog();
        assertTrue(detail.isShowing());
        return texts(detail.getWindow().getDecorView());
    }

    @Test
    public void searchesPicksAndSeesAttendanceThenFees() throws Exception {
        MainActivity main = openLookup();
        assertTrue(AppTestSupport.texts(main).contains("Search for a student above to view their attendance and fee."));

        pick(main, "Ali", "Ali Raza");
        assertEquals("Ali Raza (7 - A • 1001)", ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
        // Picking a student hides the matches and clears the query, as the next assertion also
        // checks.
        assertFalse("the matches close", main.findViewById(R.id.rv_placeholders).isShown());
        assertEquals("", ((EditText) main.findViewById(R.id.search_input)).getText().toString());
        RecyclerView records = main.findViewById(R.id.rv_attendance);
        // Attendance is what shows after a pick, so the records fill without touching a chip.
        waitFor("the attendance history", () -> records.isShown() && texts(records).contains("2026-12-15"));
        List<String> day = texts(childWithText(records, "2026-12-15"));
        // day.toString() is the failure message, so a mismatch prints the row's texts.
        assertTrue(day.toString(), day.contains("Leave") && day.contains("In: 08:25  Out: 13:30"));

        List<String> detail = openFeeDetail(main, "December/2026");
        // Labels and values alternate in the detail, and a paid record ends with its paid-on date.
        assertEquals(List.of("December/2026", "Challan #CH-1001-12", "Total", "PKR 3000", "Paid", "PKR 3000", "Balance", "PKR 0",
                "Due date", "2026-12-10", "Paid on", "2026-12-01"), detail);
    }

    @Test
    public void unpaidFeeDetailSaysNotPaidYet() throws Exception {
        MainActivity main = openLookup();
        pick(main, "Hina", "Hina Malik");
        List<String> detail = openFeeDetail(main, "December/2026");
        // The slice between Paid and Due date holds the paid amount, the Balance label and the
        // balance: nothing paid, so the whole 3000 is still owed.
        assertEquals(List.of("PKR 0", "Balance", "PKR 3000"), detail.subList(detail.indexOf("Paid") + 1, detail.indexOf("Due date")));
        // With no payment, the last line says so in place of a paid-on date.
        assertEquals("Not paid yet", detail.get(detail.size() - 1));
    }

    @Test
    public void offlineSearchUsesTheCachedStudentList() throws Exception {
        MainActivity main = openLookup();
        // The prefetch stores the school's student list; without the server the search reads it. It is run here on its own
        // thread (the app runs it at most once per 3 minutes per process, on an executor earlier tests may still occupy).
        Thread prefetch = new Thread(() -> DataSync.syncSchoolData(main.getApplicationContext()));
        prefetch.start();
        prefetch.join();
        try (Cursor c = CacheDatabase.lock.getInstance(main).getReadableDatabase()
                .rawQuery("SELECT COUNT(*) FROM cached_responses WHERE cacheKey LIKE ?", new String[] {"%|allStudents"})) {
            assertTrue("the cached student list", c.moveToFirst() && c.getInt(0) > 0);
        }
        // A later prefetch whose roster requests all fail (the connection drops after the class list) keeps that list.
        String school = SchoolServer.shared().baseUrl();
        ApiService api = ApiClient.forSchool(main, school);
        // ApiClient keeps its services in a static map, reached here by reflection; putting the
        // proxy under this school's key makes later lookups for the school return it.
        Field services = ApiClient.class.getDeclaredField("services");
        services.setAccessible(true);
        ((Map<String, Object>) services.get(null)).put("school|" + school + "|15", Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                new Class<?>[] {ApiService.class}, (proxy, method, args) -> !method.getName().endsWith("Roster") ? method.invoke(api, args)
                        : Proxy.newProxyInstance(Call.class.getClassLoader(), new Class<?>[] {Call.class}, (call, m, a) -> {
                            throw new IOException("connection lost");
                        })));
        prefetch = new Thread(() -> DataSync.syncSchoolData(main.getApplicationContext()));
        prefetch.start();
        prefetch.join();
        // With the server stopped, a search can only be answered from the cache.
        SchoolServer.shared().stop();
        try {
            ((EditText) main.findViewById(R.id.search_input)).setText("omar");
            main.findViewById(R.id.tv_search_button).performClick();
            RecyclerView matches = main.findViewById(R.id.rv_placeholders);
            waitFor("the cached matches", () -> matches.isShown() && texts(matches).contains("Omar Farooq"));
            // Only the matching cached student is listed, so the query filters the cached list
            // rather than showing all of it.
            assertFalse(texts(matches).contains("Ali Raza"));
        } finally {
            // Restarting in finally keeps the shared server up for later tests, even when the wait
            // above fails.
            SchoolServer.shared().start();
        }
    }
}
