// Issue 9 (enter marks, job 8): on the Marks tab the teacher picks a class, subject and term (terms.php), sets the total marks, gets the
// roster (marks_roster.php), types each student's marks (the grade follows) and saves (marks_save.php); a save without term or total,
// without any marks, or refused by the server is told; offline the save is queued in pending_mutations.
package com.lorvazo.teacherapp.marks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;

import app.cache.CacheDatabase;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvazo.teacherapp.AppTestSupport;
import com.lorvazo.teacherapp.R;
import com.lorvazo.teacherapp.ui.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.SchoolServer;

/**
 * Each test runs under Robolectric on a fixed 360 by 800 dp screen. The three-row roster therefore
 * lays out in full, and the row helpers below read attached children directly.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class EnterMarksTest {

    /** Logs in from the start and opens the Marks tab: class 7 - A and its first subject, Math, are picked; the terms are loaded. */
    private static MainActivity openMarks() throws Exception {
        MainActivity main = AppTestSupport.loginAndOpenMain();
        showMarks(main);
        return main;
    }

    private static void showMarks(MainActivity main) throws InterruptedException {
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.navigation_marks);
        // Selecting the tab only starts the load. The term field does not exist until the Marks
        // screen is inflated, so the wait checks for null first. It is satisfied only once the
        // dropdown's adapter holds three terms, which lets pickTerm find a term by name.
        AppTestSupport.waitFor("the terms", () -> term(main) != null && term(main).getAdapter() != null && term(main).getAdapter().getCount() == 3);
    }

    /**
     * Returns null whenever the Marks screen is not shown, so callers also use it to tell whether
     * the tab is open.
     */
    private static AutoCompleteTextView term(MainActivity main) {
        return main.findViewById(R.id.et_term);
    }

    /** Picks a term from the dropdown as a user does, which loads that term's roster. */
    private static void pickTerm(MainActivity main, String name) throws InterruptedException {
        AutoCompleteTextView term = term(main);
        int position = -1;
        // Finds the adapter index whose text equals the name. If two entries match, the last one
        // wins.
        for (int i = 0; i < term.getAdapter().getCount(); i++) if (name.equals(term.getAdapter().getItem(i).toString())) position = i;
        // Passing false puts the name in the field without filtering or opening the popup. The
        // item-click listener is then called by hand, because setText alone never fires it, and
        // the loaded roster depends on that listener.
        term.setText(name, false);
        term.getOnItemClickListener().onItemClick(null, term, position, position);
        AppTestSupport.waitFor(name + "'s roster", () -> rows(main).size() == 3);
    }

    /**
     * Only rows currently attached as children are collected, in display order. A missing or
     * hidden list gives an empty result, so waits can poll before the roster appears.
     */
    private static List<View> rows(MainActivity main) {
        RecyclerView roster = main.findViewById(R.id.recycler_view);
        List<View> rows = new ArrayList<>();
        if (roster == null || !roster.isShown()) return rows;
        for (int i = 0; i < roster.getChildCount(); i++) rows.add(roster.getChildAt(i));
        return rows;
    }

    /** Lets the list rebind (a new total re-grades every row on the next layout pass, as on screen before the next key press). */
    private static void idle() throws InterruptedException {
        // The deadline is fixed once, so the condition turns true on the first poll after 300 ms
        // of real time have passed.
        long end = System.currentTimeMillis() + 300;
        AppTestSupport.waitFor("300 ms", () -> System.currentTimeMillis() > end);
    }

    /**
     * The index counts attached rows, so row 0 is the first student shown.
     */
    private static void type(MainActivity main, int row, String marks) {
        ((EditText) rows(main).get(row).findViewById(R.id.marksInput)).setText(marks);
    }

    private static String grade(MainActivity main, int row) {
        return ((TextView) rows(main).get(row).findViewById(R.id.gradeText)).getText().toString();
    }

    /**
     * Only the latest toast is compared. A second save expecting the same message must be preceded
     * by ShadowToast.reset(), or the old toast would satisfy the wait at once.
     */
    private static void save(MainActivity main, String toast) throws InterruptedException {
        main.findViewById(R.id.btn_save).performClick();
        AppTestSupport.waitFor("the toast \"" + toast + "\"", () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void entersMarksForAClassAndSavesThemToTheServer() throws Exception {
        MainActivity main = openMarks();
        pickTerm(main, "Final Term");
        List<String> names = new ArrayList<>();
        for (View row : rows(main)) names.add(((TextView) row.findViewById(R.id.nameText)).getText().toString());
        assertEquals(List.of("Ali Raza", "Hina Malik", "Omar Farooq"), names);
        assertEquals("Adm #1001 • General", ((TextView) rows(main).get(0).findViewById(R.id.detailText)).getText().toString());

        ((EditText) main.findViewById(R.id.et_total_marks)).setText("50");
        // The total is typed and the list allowed to rebind before any marks. That way every grade
        // is computed against 50, giving A+ for 45 and C for 30.
        idle();
        type(main, 0, "45");
        type(main, 1, "30");
        // Typing a lone "a" marks the student absent. The row shows Absent and the server stores
        // an upper-case A, as the saved map below shows.
        type(main, 2, "a");
        assertEquals(List.of("A+", "C", "Absent"), List.of(grade(main, 0), grade(main, 1), grade(main, 2)));

        save(main, "Marks saved.");
        // The button is enabled again once the save has finished, so the teacher can save a second
        // time.
        assertTrue(main.findViewById(R.id.btn_save).isEnabled());
        assertEquals(Map.of("1001", "45/50", "1002", "30/50", "1003", "A/50"), savedFinalTermMath());

        // Issue 21: back on the tab the saved marks come with their total; the Total Marks typed then is the one the server keeps.
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.navigation_home);
        // Waiting until the term field is gone shows the Marks screen was replaced. showMarks then
        // rebuilds it and loads the terms again rather than reusing the old view.
        AppTestSupport.waitFor("the home screen", () -> term(main) == null);
        showMarks(main);
        pickTerm(main, "Final Term");
        // The reopened roster fills each marks field from the server. Seeing 45 in the first row
        // proves the earlier save was read back.
        AppTestSupport.waitFor("the saved marks", () -> "45".equals(((EditText) rows(main).get(0).findViewById(R.id.marksInput)).getText().toString()));
        ((EditText) main.findViewById(R.id.et_total_marks)).setText("40");
        idle();
        // The earlier "Marks saved." toast is still the latest, so without this reset the next
        // save would return before the request finished.
        ShadowToast.reset();
        save(main, "Marks saved.");
        // Only the total changes: obtained marks 45, 30 and A stay as they were and each row now
        // stores 40 as its total.
        assertEquals(Map.of("1001", "45/40", "1002", "30/40", "1003", "A/40"), savedFinalTermMath());
        JsonObject ali = finalTermMath().get("1001");
        // Grade and status are read from the server's own result row. With 45 over 40 it records
        // A+ and Pass.
        assertEquals("A+ Pass", ali.get("grade").getAsString() + " " + ali.get("status").getAsString());
    }

    /** The stand-in's Final Term Math results by admission number. */
    private static Map<String, JsonObject> finalTermMath() {
        // Keeps Final Term Math rows keyed by admission number. If a student had several such
        // rows, the last one read would replace the others.
        Map<String, JsonObject> saved = new HashMap<>();
        for (JsonElement e : SchoolServer.shared().data("results")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("st_term").getAsString().equals("Final Term") && r.get("ex_subject").getAsString().equals("Math")) saved.put(r.get("admno").getAsString(), r);
        }
        return saved;
    }

    /** Each Final Term Math result as obtained/total. */
    private static Map<String, String> savedFinalTermMath() {
        Map<String, String> saved = new HashMap<>();
        // Obtained marks and total are joined with a slash, so 45 and 50 become "45/50".
        finalTermMath().forEach((admno, r) -> saved.put(admno, r.get("ex_omarks").getAsString() + "/" + r.get("ex_totalm").getAsString()));
        return saved;
    }

    @Test
    public void savesWithoutTermTotalOrMarksAndSavesTheServerRefusesAreTold() throws Exception {
        MainActivity main = openMarks();
        save(main, "Pick a Term and enter Total Marks first.");

        pickTerm(main, "Final Term");
        // A term without a total still gets the same message. This wait passes at once because
        // that toast is already the latest one.
        save(main, "Pick a Term and enter Total Marks first.");
        ((EditText) main.findViewById(R.id.et_total_marks)).setText("50");
        // With term and total set but every marks field empty, the save stops at the next check.
        // Each expected toast differs from the one before it, so no reset is needed between these
        // saves.
        save(main, "Enter at least one student's marks.");

        // The First Term roster comes with the marks already entered; the stand-in has closed that term.
        pickTerm(main, "First Term");
        // This roster already carries marks, so the checks on the device pass and the request
        // reaches the server. The server's refusal text is what the toast shows.
        save(main, "Marks entry for First Term is closed.");
        // A refused save re-enables the button just as a successful one does.
        assertTrue(main.findViewById(R.id.btn_save).isEnabled());
    }

    @Test
    public void offlineSaveIsQueuedInTheOutbox() throws Exception {
        MainActivity main = openMarks();
        pickTerm(main, "Final Term");
        ((EditText) main.findViewById(R.id.et_total_marks)).setText("50");
        idle();
        type(main, 0, "45");
        // Stopping the server makes the save fail to connect. The finally block restarts it even
        // if the wait times out, so later tests still have a server.
        SchoolServer.shared().stop();
        try {
            save(main, "No connection - marks saved offline and will sync when online.");
        } finally {
            SchoolServer.shared().start();
        }
        assertTrue(main.findViewById(R.id.btn_save).isEnabled());
        // The outbox is read straight from the app's SQLite cache, one string per row made of the
        // type and the JSON payload.
        List<String> queued = new ArrayList<>();
        try (Cursor c = CacheDatabase.lock.getInstance(main).getReadableDatabase().rawQuery("SELECT type, payloadJson FROM pending_mutations", null)) {
            while (c.moveToNext()) queued.add(c.getString(0) + " " + c.getString(1));
        }
        // One save queues exactly one mutation, holding every student's row rather than one entry
        // per student.
        assertEquals(1, queued.size());
        // startsWith fixes the payload's key order, with class, section, campus, subject and term
        // first. The message argument prints the whole row if the check fails.
        assertTrue(queued.get(0), queued.get(0).startsWith("marks {\"class\":\"7\",\"section\":\"A\",\"campus\":\"Main\",\"subject\":\"Math\",\"term\":\"Final Term\""));
        assertTrue(queued.get(0), queued.get(0).contains("\"total_marks\":\"50\",\"rows\":[{\"admno\":\"1001\""));
        // get() blocks on the future. A non-empty list under this unique work name shows that
        // queuing the save also scheduled an immediate sync.
        assertFalse("the outbox sync is scheduled", WorkManager.getInstance(main).getWorkInfosForUniqueWork("outbox_sync_now").get().isEmpty());
    }
}
