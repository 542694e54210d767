// Issue 6 (home dashboard, job 5): the Home tab shows the teacher, a card per assigned class (classes.php), dots for unread circulars
// and messages, and shortcuts: the seven dashboard cards, and on each class card attendance and marks (plus fee defaulters and class
// trends for a homeroom class).
package com.lorvazo.teacherapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.teacher.ui.AttendanceFragment;
import app.teacher.ui.StudentLookupFragment;
import app.teacher.ui.CircularsFragment;
import app.teacher.ui.FeeDefaultersFragment;
import app.teacher.ui.HomeFragment;
import app.teacher.ui.LeaveListFragment;
import app.teacher.ui.MarksFragment;
import app.teacher.ui.MessageThreadsFragment;
import app.teacher.ui.TrendsFragment;
import app.teacher.util.AppUtils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorvazo.teacherapp.AppTestSupport;
import com.lorvazo.teacherapp.R;
import com.lorvazo.teacherapp.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Both tests log in from a reset state. The server's teacher has two classes: the first is a
 * homeroom class, the second subject-only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class HomeDashboardTest {

    private static Fragment shown(MainActivity main) {
        // The fragment currently in the main container, or null before any fragment is added.
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static LinearLayout classCards(MainActivity main) {
        return main.findViewById(R.id.classes_container);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Back to the Home tab, then waits until its class cards are drawn again. */
    private static void goHome(MainActivity main) throws InterruptedException {
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.navigation_home);
        // Waits until Home is shown and its two cards are drawn again, not just selected, so later
        // lookups find the new views.
        AppTestSupport.waitFor("Home's class cards", () -> shown(main) instanceof HomeFragment && classCards(main) != null && classCards(main).getChildCount() == 2);
    }

    private static void waitForScreen(MainActivity main, Class<?> screen) throws InterruptedException {
        // Matches with isInstance, so a subclass of the expected screen also passes.
        AppTestSupport.waitFor(screen.getSimpleName(), () -> screen.isInstance(shown(main)));
    }

    @Test
    public void showsTheTeacherAndClassesAndEveryShortcutOpensItsScreen() throws Exception {
        MainActivity main = AppTestSupport.loginAndOpenMain();
        goHome(main);
        assertEquals("Ayesha Siddiqui", text(main, R.id.tv_teacher_name));
        // The avatar is expected to show the teacher name's initial.
        assertEquals("A", text(main, R.id.tv_avatar));
        assertEquals("Staff Faculty • Welcome Back", text(main, R.id.tv_teacher_role));
        // With two classes assigned, the count reads "2 Active".
        assertEquals("2 Active", text(main, R.id.tv_class_count));
        View homeroom = classCards(main).getChildAt(0);
        View subjectOnly = classCards(main).getChildAt(1);
        assertTrue(AppTestSupport.texts(homeroom, new ArrayList<>()).containsAll(List.of("7 - A (Main)", "Campus: Main", "Subjects: Math, Science")));
        assertTrue(AppTestSupport.texts(subjectOnly, new ArrayList<>()).containsAll(List.of("8 - B (Main)", "Subjects: Science")));
        // The trends button shows only on the homeroom card.
        assertEquals(View.VISIBLE, homeroom.findViewById(R.id.btn_group_result).getVisibility());
        assertEquals(View.GONE, subjectOnly.findViewById(R.id.btn_group_result).getVisibility());
        // Circular 3 is newer than the last one seen (none yet), and both of the stand-in's threads have unread parent messages.
        AppTestSupport.waitFor("the unread dots", () -> main.findViewById(R.id.circulars_badge).isShown() && main.findViewById(R.id.messages_badge).isShown());

        // Cards 2 and 3 both open StudentLookupFragment. Index i pairs a card with its screen, so
        // both arrays must keep the same length and order.
        Class<?>[] cardScreens = {AttendanceFragment.class, MarksFragment.class, StudentLookupFragment.class, StudentLookupFragment.class,
                CircularsFragment.class, LeaveListFragment.class, MessageThreadsFragment.class};
        int[] cards = {R.id.nav_card0, R.id.nav_card1, R.id.nav_card2, R.id.nav_card3, R.id.nav_card4, R.id.nav_card5, R.id.nav_card6};
        for (int i = 0; i < cards.length; i++) {
            main.findViewById(cards[i]).performClick();
            waitForScreen(main, cardScreens[i]);
            // Going back to Home after each shortcut means the next card id is looked up on a
            // freshly drawn Home.
            goHome(main);
        }

        int[] buttons = {R.id.btn_attendance, R.id.btn_enter_marks, R.id.btn_class_result, R.id.btn_group_result};
        Class<?>[] buttonScreens = {AttendanceFragment.class, MarksFragment.class, FeeDefaultersFragment.class, TrendsFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            // Card 0 is the homeroom class, the only one showing all four buttons.
            classCards(main).getChildAt(0).findViewById(buttons[i]).performClick();
            waitForScreen(main, buttonScreens[i]);
            goHome(main);
        }
        // The class-level screens get the card's class.
        classCards(main).getChildAt(0).findViewById(R.id.btn_group_result).performClick();
        waitForScreen(main, TrendsFragment.class);
        // Waits on the title text, because it can appear after the fragment itself is shown.
        AppTestSupport.waitFor("the class's trends", () -> AppTestSupport.texts(main).contains("Class Trends • 7 - A (Main)"));
        // The tab shortcuts move the bottom bar's selection too.
        goHome(main);
        // Uses the subject-only card, so the tab check doesn't depend on the homeroom card.
        classCards(main).getChildAt(1).findViewById(R.id.btn_enter_marks).performClick();
        waitForScreen(main, MarksFragment.class);
        assertEquals(R.id.navigation_marks, ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).getSelectedItemId());
    }

    @Test
    public void theCircularsDotStaysOffOnceTheNewestCircularWasSeen() throws Exception {
        MainActivity main = AppTestSupport.loginAndOpenMain();
        goHome(main);
        AppTestSupport.waitFor("the unread dots", () -> main.findViewById(R.id.circulars_badge).isShown() && main.findViewById(R.id.messages_badge).isShown());

        // apply updates the in-memory preferences at once and writes to disk later, so the next
        // Home load already reads 3.
        main.getSharedPreferences("teacher_app_prefs", 0).edit().putInt("last_seen_circular_id|" + AppUtils.currentUserKey(main), 3).apply();
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.navigation_attendance);
        // Leaving Home and coming back makes it load its unread state again.
        waitForScreen(main, AttendanceFragment.class);
        goHome(main);
        // The messages dot showing again proves Home's reload has answered.
        AppTestSupport.waitFor("the messages dot", () -> main.findViewById(R.id.messages_badge).isShown());
        // Both answers were asked for together; give the circulars answer time to arrive too.
        long end = System.currentTimeMillis() + 1500;
        // waitFor serves as a 1.5 s pause that keeps idling the looper. end is an effectively
        // final local, so the lambda can capture it.
        AppTestSupport.waitFor("1.5 s", () -> System.currentTimeMillis() > end);
        // GONE, not INVISIBLE: the dot must take no space in the layout.
        assertEquals(View.GONE, main.findViewById(R.id.circulars_badge).getVisibility());
    }
}
