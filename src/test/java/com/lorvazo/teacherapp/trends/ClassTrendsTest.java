// Issue 11 (class trends, job 10): from a homeroom class card on Home the teacher opens the class's trends (trends.php): each student's
// overall percentage per term and the change; a student opens a chart of the terms (ResultHandler case 4, TrendChartView).
package com.lorvazo.teacherapp.trends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.teacher.ui.TrendChartView;
import app.teacher.ui.TrendsFragment;

import com.lorvazo.teacherapp.AppTestSupport;
import com.lorvazo.teacherapp.R;
import com.lorvazo.teacherapp.model.AssignedClass;
import com.lorvazo.teacherapp.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A fixed 360 by 800 dp screen gives the student rows and the chart a size to lay out in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class ClassTrendsTest {

    /**
     * Depth-first search that checks v before its children and returns the first view of the given
     * type, or null. It finds the screen's RecyclerView and the TrendChartView inside the dialog.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Returns the first TrendsFragment in the activity's fragment manager, or null before one is
     * attached. The wait conditions call it afresh on each check.
     */
    private static TrendsFragment trendsFragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TrendsFragment) return (TrendsFragment) f;
        }
        return null;
    }

    @Test
    public void opensClassTrendsFromHomeAndAStudentsChart() throws Exception {
        MainActivity main = AppTestSupport.loginAndOpenMain();
        // Waits until the homeroom card's button both exists and is shown, since findViewById
        // alone also finds hidden views.
        AppTestSupport.waitFor("the homeroom class card", () -> main.findViewById(R.id.btn_group_result) != null && main.findViewById(R.id.btn_group_result).isShown());
        main.findViewById(R.id.btn_group_result).performClick();
        ShadowLooper.idleMainLooper();

        // A non-null trends field marks loaded data; the fragment can be attached before the field
        // is filled.
        AppTestSupport.waitFor("the trends", () -> trendsFragment(main) != null && trendsFragment(main).trends != null);
        View screen = trendsFragment(main).requireView();
        RecyclerView students = find(screen, RecyclerView.class);
        AppTestSupport.waitFor("the student rows", () -> students.getChildCount() > 0);
        List<String> texts = AppTestSupport.texts(screen, new ArrayList<>());
        // The whole text list is the failure message. Each change is the second term minus the
        // first: 82.0 - 81.5 gives ▲ +0.5 for Ali Raza, and 90.5 - 89.5 gives ▲ +1.0 for Hina
        // Malik.
        assertTrue(texts.toString(), texts.containsAll(List.of("Class Trends • 7 - A (Main)",
                "Ali Raza", "81.5%  →  82.0%", "▲ +0.5", "Hina Malik", "89.5%  →  90.5%", "▲ +1.0")));

        students.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // Takes the most recent dialog Robolectric has seen, which is the one the row click
        // opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View content = dialog.getWindow().getDecorView();
        assertTrue(AppTestSupport.texts(content, new ArrayList<>()).containsAll(List.of("Ali Raza", "Close")));
        TrendChartView chart = find(content, TrendChartView.class);
        assertNotNull("no chart in the dialog", chart);
        // A positive measured height shows the chart was laid out in the dialog, not only added to
        // it.
        assertTrue(chart.getMeasuredHeight() > 0);
    }

    @Test
    public void aClassNotAssignedShowsTheServersRefusal() throws Exception {
        MainActivity main = AppTestSupport.loginAndOpenMain();
        // Builds class 9 - C, which the logged-in teacher is not assigned to, and opens its trends
        // directly instead of through Home.
        AssignedClass other = new com.google.gson.Gson().fromJson("{\"class\":\"9\",\"section\":\"C\",\"campus\":\"Main\"}", AssignedClass.class);
        MainActivity.openGroupResult(main, other);
        ShadowLooper.idleMainLooper();
        AppTestSupport.waitFor("the refusal", () -> {
            TrendsFragment f = trendsFragment(main);
            return f != null && f.statusText != null && f.statusText.getText().toString().startsWith("You are not");
        });
        // The campus is left out of the message; only the class and section appear.
        assertEquals("You are not assigned to class 9 - C.", trendsFragment(main).statusText.getText().toString());
        // The refusal leaves the student list with no rows.
        assertEquals(0, find(trendsFragment(main).requireView(), RecyclerView.class).getChildCount());
    }
}
