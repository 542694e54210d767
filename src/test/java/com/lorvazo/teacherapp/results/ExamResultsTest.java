// Issue 10 (exam results, job 9): on the Results tab the teacher finds a student and sees the exam results (results.php), grouped by
// class and term with totals and percentages; a group opens to its exams; offline the saved answer is shown.
package com.lorvazo.teacherapp.results;

import static com.lorvazo.teacherapp.AppTestSupport.childWithText;
import static com.lorvazo.teacherapp.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorvazo.teacherapp.AppTestSupport;
import com.lorvazo.teacherapp.R;
import com.lorvazo.teacherapp.ui.MainActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.SchoolServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class ExamResultsTest {

    private static MainActivity openResultsTab() throws Exception {
        // Idling the main looper after switching tabs runs the fragment transaction before any
        // view lookup.
        MainActivity main = AppTestSupport.loginAndOpenMain();
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.navigation_results);
        ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void findsStudentAndSeesExamsGroupedWithPercentages() throws Exception {
        MainActivity main = openResultsTab();
        // Before any search the screen shows only the hint. texts(main) gathers text from the
        // whole activity.
        assertTrue(AppTestSupport.texts(main).contains("Search for a student above to view their result card."));

        ((EditText) main.findViewById(R.id.et_search)).setText("Ali");
        RecyclerView searchList = main.findViewById(R.id.rv_search);
        // Typing starts a delayed search, so the wait polls until the pick list is shown and holds
        // the student.
        AppTestSupport.waitFor("the student search", () -> searchList.isShown() && texts(searchList).contains("Ali Raza"));
        childWithText(searchList, "Ali Raza").performClick();

        RecyclerView results = main.findViewById(R.id.rv_students);
        AppTestSupport.waitFor("the results", () -> results.isShown() && results.getChildCount() > 0);
        // The header joins the student's name with the admission number in brackets.
        assertEquals("Ali Raza (1001)", ((TextView) main.findViewById(R.id.tv_result_header)).getText().toString());
        assertFalse("the pick list stays open", searchList.isShown());
        // Every group starts closed: class • term (exams), the summed marks and their percentage.
        assertEquals(List.of("7 • Mid Term (2)", "Total: 164 / 200", "82%", "7 • First Term (2)", "Total: 163 / 200", "82%"), texts(results));

        // In the closed list 164 of 200 is 82%, and 163 of 200 is 81.5%, which is also shown as
        // 82%.
        childWithText(results, "7 • Mid Term (2)").performClick();
        ShadowLooper.idleMainLooper();
        List<String> open = texts(results);
        // containsAll ignores order and extra texts. The two exams' 84 and 80 add up to the
        // group's 164.
        assertTrue(open.toString(), open.containsAll(List.of("Math", "84 / 100", "84%", "Science", "80 / 100", "80%", "Pass")));
        // 78 / 100 belongs only to the First Term group, so its absence shows that only the tapped
        // group opened.
        assertFalse("the other group opened too", open.contains("78 / 100"));

        childWithText(results, "7 • Mid Term (2)").performClick();
        ShadowLooper.idleMainLooper();
        // A second tap closes the group again, leaving six texts: two closed groups of three each.
        assertEquals(6, texts(results).size());
    }

    @Test
    public void oneLetterDoesNotSearchAndTheSearchButtonSearchesAtOnce() throws Exception {
        MainActivity main = openResultsTab();
        EditText search = main.findViewById(R.id.et_search);
        RecyclerView searchList = main.findViewById(R.id.rv_search);

        search.setText("H");
        // Each pass advances looper time by 100 ms, a full second in all and well past the 350 ms
        // delay. The short real sleeps give background work a chance to finish, so a search would
        // have shown if one letter started it.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertFalse(searchList.isShown());
        assertTrue(main.findViewById(R.id.empty_layout).isShown());

        // Typing waits 350 ms before searching; the button does not wait: the clock stays put here.
        search.setText("Hina");
        // The button searches without the delay. This loop only idles the looper at the current
        // time and never moves the clock forward, so results appearing prove nothing waited 350
        // ms. The 15-second limit is real time.
        main.findViewById(R.id.tv_search_button_results).performClick();
        long end = System.currentTimeMillis() + 15000;
        while (!(searchList.isShown() && searchList.getChildCount() > 0) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // The found row's texts come in order: the single letter H, the name, then class and
        // section with the admission number.
        assertEquals(List.of("H", "Hina Malik", "7 - A • 1002"), texts(searchList));
    }

    @Test
    public void offlineAPullToRefreshShowsTheSavedResults() throws Exception {
        MainActivity main = openResultsTab();
        ((EditText) main.findViewById(R.id.et_search)).setText("Omar");
        RecyclerView searchList = main.findViewById(R.id.rv_search);
        AppTestSupport.waitFor("the student search", () -> searchList.isShown() && texts(searchList).contains("Omar Farooq"));
        childWithText(searchList, "Omar Farooq").performClick();
        RecyclerView results = main.findViewById(R.id.rv_students);
        AppTestSupport.waitFor("the results", () -> results.isShown() && results.getChildCount() > 0);
        // The online texts are kept so the offline reload can be compared against them exactly.
        List<String> online = texts(results);

        SchoolServer server = SchoolServer.shared();
        server.stop();
        try {
            // What a pull does: the layout calls its refresh listener, which reloads the selected student.
            SwipeRefreshLayout refresh = main.findViewById(R.id.swipe_refresh);
            // The refresh listener is a private field of SwipeRefreshLayout. Calling it directly
            // does what a pull does, without a touch gesture.
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            // The reset keeps an older toast from satisfying the offline wait.
            ShadowToast.reset();
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
            AppTestSupport.waitFor("the saved answer", () -> "Offline - showing saved data".equals(ShadowToast.getTextOfLatestToast()));
            ShadowLooper.idleMainLooper();
            // The saved answer must match the online list line for line, header included.
            assertEquals(online, texts(results));
            assertEquals("Omar Farooq (1003)", ((TextView) main.findViewById(R.id.tv_result_header)).getText().toString());
        } finally {
            // The server is restarted in finally so later tests find it running even if an assert
            // failed.
            server.start();
        }
    }
}
