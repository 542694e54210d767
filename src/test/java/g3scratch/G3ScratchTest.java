// g3's private scratch check (deleted after use).
package g3scratch;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorvazo.teacherapp.AppTestSupport;
import com.lorvazo.teacherapp.R;
import com.lorvazo.teacherapp.ui.SplashActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.SchoolServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class G3ScratchTest {
    static void idle(int ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    static void dump(String title, Activity a) {
        System.out.println("== " + title);
        for (String t : AppTestSupport.texts(a)) System.out.println("   " + t);
        System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
    }

    static Fragment current(FragmentActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void jobs() throws Exception {
        AppTestSupport.installAndroidKeyStore();
        androidx.work.testing.WorkManagerTestInitHelper.initializeTestWorkManager(org.robolectric.RuntimeEnvironment.getApplication());
        SchoolServer.shared();
        Activity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = AppTestSupport.nextStarted(2000);
        a = AppTestSupport.open(next);
        ((EditText) a.findViewById(R.id.et_school_code)).setText("demo");
        ((EditText) a.findViewById(R.id.et_username)).setText("teacher1");
        ((EditText) a.findViewById(R.id.et_password)).setText("secret123");
        a.findViewById(R.id.btn_login).performClick();
        next = AppTestSupport.nextStarted(20000);
        System.out.println("after login: " + next + " toast " + ShadowToast.getTextOfLatestToast());
        FragmentActivity main = (FragmentActivity) AppTestSupport.open(next);
        idle(1500);
        dump("home", main);
        System.out.println("fragment: " + current(main));
        String step = System.getProperty("g3.step", "home");
        if (step.contains("card")) {
            for (int i = 0; i < 7; i++) {
                View card = main.findViewById(R.id.nav_card0 + i);
                if (card == null) { idle(300); }
                main.findViewById(R.id.nav_card0 + i).performClick();
                idle(800);
                System.out.println("card " + i + " -> " + current(main));
                main.findViewById(R.id.navigation_home).performClick();
                ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.navigation_home);
                idle(800);
            }
            LinearLayout classes = main.findViewById(R.id.classes_container);
            System.out.println("class cards: " + classes.getChildCount());
            for (int i = 0; i < classes.getChildCount(); i++) {
                View c = classes.getChildAt(i);
                for (int id : new int[]{R.id.btn_class_result, R.id.btn_group_result, R.id.btn_enter_marks}) {
                    View b = c.findViewById(id);
                    if (b.getVisibility() == View.VISIBLE) {
                        b.performClick();
                        idle(1500);
                        System.out.println("class " + i + " button " + main.getResources().getResourceEntryName(id) + " -> " + current(main));
                        dump("after button", main);
                        main.onBackPressed();
                        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.navigation_home);
                        idle(800);
                        classes = main.findViewById(R.id.classes_container);
                        c = classes.getChildAt(i);
                    }
                }
            }
        }
        if (step.contains("marks")) {
            ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.navigation_marks);
            idle(1500);
            dump("marks", main);
            android.widget.AutoCompleteTextView term = main.findViewById(R.id.et_term);
            System.out.println("terms adapter: " + term.getAdapter() + " count " + (term.getAdapter() == null ? -1 : term.getAdapter().getCount()));
            main.findViewById(R.id.btn_save).performClick();
            idle(300);
            System.out.println("save w/o term toast: " + ShadowToast.getTextOfLatestToast());
            term.setText(term.getAdapter().getItem(0).toString(), false);
            term.getOnItemClickListener().onItemClick(null, term, 0, 0);
            idle(2000);
            dump("marks roster", main);
            androidx.recyclerview.widget.RecyclerView rv = main.findViewById(R.id.recycler_view);
            rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 720, 1200);
            System.out.println("roster rows: " + rv.getAdapter().getItemCount() + " children " + rv.getChildCount());
            ((EditText) main.findViewById(R.id.et_total_marks)).setText("50");
            for (int i = 0; i < rv.getChildCount(); i++) {
                ((EditText) rv.getChildAt(i).findViewById(R.id.marksInput)).setText(String.valueOf(40 + i));
            }
            idle(200);
            dump("marks typed", main);
            main.findViewById(R.id.btn_save).performClick();
            idle(2000);
            System.out.println("save toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (step.contains("leave")) {
            ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.navigation_home);
            idle(800);
            main.findViewById(R.id.nav_card5).performClick();
            idle(2000);
            dump("leave", main);
            ((EditText) main.findViewById(R.id.et_reason)).setText("Family function");
            main.findViewById(R.id.btn_submit).performClick();
            idle(3000);
            System.out.println("leave toast: " + ShadowToast.getTextOfLatestToast());
            dump("leave after", main);
        }
        if (step.contains("msg")) {
            ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.navigation_home);
            idle(800);
            main.findViewById(R.id.nav_card6).performClick();
            idle(2000);
            dump("threads", main);
            androidx.recyclerview.widget.RecyclerView rv = main.findViewById(R.id.recycler_view);
            rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 720, 1200);
            System.out.println("threads: " + rv.getAdapter().getItemCount());
            rv.getChildAt(0).performClick();
            idle(2500);
            System.out.println("thread fragment: " + current(main));
            dump("thread", main);
            ((EditText) main.findViewById(R.id.et_message)).setText("Hello from g3");
            main.findViewById(R.id.btn_send).performClick();
            idle(2500);
            dump("thread after send", main);
        }
    }
}
