// Issue 13 (leave: list and apply): from Home's leave card the teacher sees their leave requests (leave_list.php) and applies for
// leave with a type, from/to dates (date pickers) and a reason (leave_apply.php); the list then heads with the new request, and an
// application overlapping a leave already held is refused with the server's message.
package com.lorvazo.teacherapp.leave;

import static com.lorvazo.teacherapp.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.google.gson.JsonObject;
import com.lorvazo.teacherapp.AppTestSupport;
import com.lorvazo.teacherapp.R;
import com.lorvazo.teacherapp.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.SchoolServer;

/**
 * Drives the leave screen through the running app against the shared SchoolServer. It logs in,
 * opens the leave card, checks the two seeded requests, applies for a new leave using a type chip,
 * the two date pickers and a padded reason, and then tries an overlapping span. The helpers
 * pickDate and row act on the same screen the test body holds. Each step waits on the list's child
 * count or the latest toast, because the requests finish on other threads. The final checks read
 * the server's stored leaves, so the count of three means the two seeded rows plus the one
 * accepted request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class LeaveTest {

    /** Taps a date field and answers its picker with the given day (month 1-12), as a user would. */
    private static void pickDate(View screen, int fieldId, int year, int month, int day) {
        // Clicking the field is what shows the picker, so reading the latest dialog must come
        // right after this click or an older dialog would be answered.
        screen.findViewById(fieldId).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's month is zero-based, hence month - 1: January passed as 1 becomes 0.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(); // the dialog hands the click to its listener through the main looper
    }

    /**
     * Collects the texts of the list's i-th child in view order; child 0 is the top row, where the
     * test expects the newest request.
     */
    private static List<String> row(RecyclerView list, int i) {
        return AppTestSupport.texts(list.getChildAt(i), new ArrayList<>());
    }

    @Test
    public void appliesForLeaveAndSeesItInTheListAndAnOverlapIsRefused() throws Exception {
        MainActivity main = AppTestSupport.loginAndOpenMain();
        // This Home card opens the leave screen as the fragment in fragment_container, and idling
        // runs that transaction so requireView below finds a view.
        main.findViewById(R.id.nav_card5).performClick();
        ShadowLooper.idleMainLooper();
        View screen = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The list is bound from the server's answer on another thread, so the test polls until
        // both seeded requests are shown instead of asserting at once.
        waitFor("the leave list", () -> list.getChildCount() == 2);
        assertEquals(List.of("Sick", "Pending", "2026-12-21 to 2026-12-21 (1 day)", "Dental appointment"), row(list, 0));
        // Index 4 is the remarks line, which follows type, status, span and reason only on a row
        // that carries admin remarks.
        assertEquals("Admin remarks: Enjoy the wedding.", row(list, 1).get(4));

        ChipGroup types = screen.findViewById(R.id.chip_group);
        // The chip is chosen by its label rather than its position, so reordering the leave types
        // does not change which one is clicked.
        for (int i = 0; i < types.getChildCount(); i++) {
            if ("Annual".equals(((TextView) types.getChildAt(i)).getText().toString())) types.getChildAt(i).performClick();
        }
        pickDate(screen, R.id.et_from_date, 2027, 1, 11);
        pickDate(screen, R.id.et_to_date, 2027, 1, 13);
        assertEquals("2027-01-11", ((TextView) screen.findViewById(R.id.et_from_date)).getText().toString());
        assertEquals("2027-01-13", ((TextView) screen.findViewById(R.id.et_to_date)).getText().toString());
        EditText reason = screen.findViewById(R.id.et_reason);
        // Spaces at both ends check that the reason is trimmed before it is sent, since the new
        // row shows it without them.
        reason.setText("  Sister's wedding in Lahore ");
        screen.findViewById(R.id.btn_submit).performClick();
        waitFor("the submit answer", () -> "Leave request submitted.".equals(ShadowToast.getTextOfLatestToast()));
        // The list reloads after a successful submit; three children means the new request was
        // added above the two seeded ones.
        waitFor("the reloaded list", () -> list.getChildCount() == 3);
        // The span counts both end days, so three consecutive days read as 3 days.
        assertEquals(List.of("Annual", "Pending", "2027-01-11 to 2027-01-13 (3 days)", "Sister's wedding in Lahore"), row(list, 0));
        // The reason field is emptied only after a successful submit; in the refused case below it
        // keeps its text.
        assertEquals("", reason.getText().toString());
        // Index 2 is the third stored leave, the one just applied for, after the two seeded
        // entries.
        JsonObject saved = SchoolServer.shared().data("leaves").get(2).getAsJsonObject();
        assertEquals("Annual 2027-01-11 2027-01-13", saved.get("leave_type").getAsString() + " " + saved.get("from_date").getAsString() + " " + saved.get("to_date").getAsString());

        // From 20 to 22 December overlaps the pending sick day on the 21st: refused, the server's reason shown, nothing stored.
        pickDate(screen, R.id.et_from_date, 2026, 12, 20);
        pickDate(screen, R.id.et_to_date, 2026, 12, 22);
        reason.setText("Trip");
        // Resetting toasts first lets the wait below end on the refusal rather than on the earlier
        // success message.
        ShadowToast.reset();
        screen.findViewById(R.id.btn_submit).performClick();
        waitFor("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("You already have leave from 2026-12-21 to 2026-12-21.", ShadowToast.getTextOfLatestToast());
        // After a refusal the button is enabled again and the form keeps its input, so the teacher
        // can correct it and send again.
        assertTrue(screen.findViewById(R.id.btn_submit).isEnabled());
        assertEquals("Trip", reason.getText().toString());
        // Still three stored leaves, so the overlapping request was not saved.
        assertEquals(3, SchoolServer.shared().data("leaves").size());
    }
}
