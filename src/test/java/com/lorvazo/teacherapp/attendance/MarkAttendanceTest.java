// Issue 7 (mark attendance, job 6): on the Attendance tab the teacher picks a class and a date, gets the roster (attendance_roster.php),
// sets each student present, absent or late (or all present) and saves (attendance_save.php); offline the save is queued in
// pending_mutations and the outbox sync is scheduled.
package com.lorvazo.teacherapp.attendance;

import static com.lorvazo.teacherapp.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.cache.CacheDatabase;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvazo.teacherapp.AppTestSupport;
import com.lorvazo.teacherapp.R;
import com.lorvazo.teacherapp.ui.MainActivity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.SchoolServer;

/**
 * Each test starts from a reset app and server through loginAndOpenMain. It then checks the
 * screen, toasts, the server's stored records and the local database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class MarkAttendanceTest {



    /**
     * Assumes the id exists and is a TextView; a missing view gives NullPointerException.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Logs in from the start, opens the Attendance tab and waits for the first class's roster (7 - A, today). */
    private static MainActivity openRoster() throws Exception {
        MainActivity main = AppTestSupport.loginAndOpenMain();
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.navigation_attendance);
        // Three is the number of students in the first class's roster. The screen is ready once
        // three rows are laid out.
        waitFor("the roster", () -> rosterRows(main) == 3);
        return main;
    }

    private static int rosterRows(MainActivity main) {
        RecyclerView roster = main.findViewById(R.id.recycler_view);
        // -1 marks a roster that is missing or not shown, so it never matches a row count. 0 means
        // shown but empty.
        return roster != null && roster.isShown() ? roster.getChildCount() : -1;
    }

    private static View row(MainActivity main, String name) {
        // Only rows currently laid out are searched, and the name must match a row text exactly.
        return AppTestSupport.childWithText(main.findViewById(R.id.recycler_view), name);
    }

    private static void waitForToast(String text) throws InterruptedException {
        // Only the latest toast counts: an earlier toast with the same text no longer matches once
        // another follows.
        waitFor("the toast \"" + text + "\"", () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void marksEveryoneAndSavesToTheServer() throws Exception {
        MainActivity main = openRoster();
        // The date field starts at today in ISO form (yyyy-MM-dd), as LocalDate.toString prints
        // it.
        assertEquals(LocalDate.now().toString(), text(main, R.id.et_date));
        assertEquals("3", text(main, R.id.count_total));

        // All present sets the whole roster first, so the row chips below only change single
        // students.
        main.findViewById(R.id.btn_all_present).performClick();
        assertEquals("3", text(main, R.id.count_present));
        // One student is then marked absent and one late on their own rows; the counters follow.
        row(main, "Hina Malik").findViewById(R.id.chip_absent).performClick();
        row(main, "Omar Farooq").findViewById(R.id.chip_late).performClick();
        // From 3 present, one absent and one late leave 1 present.
        assertEquals(List.of("1", "1", "1"), List.of(text(main, R.id.count_present), text(main, R.id.count_absent), text(main, R.id.count_late)));

        main.findViewById(R.id.btn_save).performClick();
        waitForToast("Attendance saved.");
        // The save button must be enabled again after the answer.
        assertTrue(main.findViewById(R.id.btn_save).isEnabled());
        Map<String, String> saved = new HashMap<>();
        // Only records dated today are kept, keyed by admission number, so records for other dates
        // don't affect the comparison.
        for (JsonElement e : SchoolServer.shared().data("attendance")) {
            JsonObject rec = e.getAsJsonObject();
            if (rec.get("att_date").getAsString().equals(LocalDate.now().toString())) saved.put(rec.get("admno").getAsString(), rec.get("att_type").getAsString());
        }
        // Map equality is exact: an extra, missing or differently marked student for today fails.
        assertEquals(Map.of("1001", "P", "1002", "A", "1003", "L"), saved);
    }

    @Test
    public void pickingAFutureDateReloadsTheRosterAndTheServerRefusesTheSave() throws Exception {
        MainActivity main = openRoster();
        main.findViewById(R.id.et_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        // DatePicker months are zero-based, hence getMonthValue() - 1. Tomorrow is always a future
        // date, whatever day the test runs.
        picker.updateDate(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so pending work from the dialog's button finishes before the field is read.
        ShadowLooper.idleMainLooper();
        assertEquals(tomorrow.toString(), text(main, R.id.et_date));
        // The new date triggers a fresh roster load, which again must reach three rows.
        waitFor("the new date's roster", () -> rosterRows(main) == 3);

        main.findViewById(R.id.btn_all_present).performClick();
        main.findViewById(R.id.btn_save).performClick();
        // The refusal reaches the user as this toast, and the button must be usable again
        // afterwards.
        waitForToast("Attendance can't be marked for a future date.");
        assertTrue(main.findViewById(R.id.btn_save).isEnabled());
    }

    @Test
    public void offlineSaveIsQueuedInTheOutbox() throws Exception {
        MainActivity main = openRoster();
        main.findViewById(R.id.btn_all_present).performClick();
        // With the server stopped, the save request can't connect, while the device still reports
        // a network.
        SchoolServer.shared().stop();
        try {
            main.findViewById(R.id.btn_save).performClick();
            waitForToast("No connection - attendance saved offline and will sync when online.");
        } finally {
            SchoolServer.shared().start();
        }
        List<String> queued = new ArrayList<>();
        // Reads the outbox table directly through the app's database helper; try-with-resources
        // closes the cursor.
        try (Cursor c = CacheDatabase.lock.getInstance(main).getReadableDatabase().rawQuery("SELECT type, payloadJson FROM pending_mutations", null)) {
            while (c.moveToNext()) queued.add(c.getString(0) + " " + c.getString(1));
        }
        // Exactly one queued row: both a missed write and a duplicate write fail here.
        assertEquals(1, queued.size());
        // Only the prefix is checked: the type, then JSON starting with class, section, campus and
        // today's date in that key order. Later fields are free to vary.
        assertTrue(queued.get(0), queued.get(0).startsWith("attendance {\"class\":\"7\",\"section\":\"A\",\"campus\":\"Main\",\"date\":\"" + LocalDate.now() + "\""));
        // get() blocks on the future. A non-empty list means work was enqueued under that unique
        // name, whatever its state.
        List<WorkInfo> outbox = WorkManager.getInstance(main).getWorkInfosForUniqueWork("outbox_sync_now").get();
        assertFalse("the outbox sync is scheduled", outbox.isEmpty());
    }
}
