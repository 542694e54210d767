// Issue 14 (circulars): a circular newer than the last one seen shows the toolbar badge and the Home dot; the toolbar action opens
// the list (circulars.php, newest first), hides the badge and saves the newest id as seen (last_seen_circular_id|<school>).
package com.lorvazo.teacherapp.circulars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.teacher.util.AppUtils;

import com.lorvazo.teacherapp.AppTestSupport;
import com.lorvazo.teacherapp.R;
import com.lorvazo.teacherapp.ui.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Logs in from a reset state. The server's newest circular has id 3, and nothing has been seen
 * yet, so the badge should appear.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class CircularsTest {

    @Test
    public void aNewCircularShowsTheBadgeUntilTheListIsOpened() throws Exception {
        MainActivity main = AppTestSupport.loginAndOpenMain();
        View badge = main.findViewById(R.id.menu_badge);
        // Both the toolbar badge and the Home dot must show before the list is opened.
        AppTestSupport.waitFor("the toolbar badge and the Home dot", () -> badge.isShown() && main.findViewById(R.id.circulars_badge).isShown());

        ((View) badge.getParent()).performClick();
        // The click went to the badge's parent, the toolbar action view that holds it. The list is
        // ready once the oldest circular's text appears.
        AppTestSupport.waitFor("the circulars", () -> AppTestSupport.texts(main).contains("Winter uniform is compulsory from 1 December."));
        List<String> texts = AppTestSupport.texts(main);
        // Joining with "|" also checks order: newest first, with each date directly before its
        // text.
        assertTrue(texts.toString(), String.join("|", texts).contains("2026-12-15|Final Term date sheet will be shared next week.|"
                + "2026-12-10|Parent-teacher meeting on Saturday 19 December, 9:00 to 12:00.|2026-11-25|Winter uniform is compulsory from 1 December."));
        assertEquals(View.GONE, badge.getVisibility());
        // The key combines the prefix with currentUserKey, so the seen id is kept per user. 0 is
        // the default, so reading 3 proves the save.
        assertEquals(3, main.getSharedPreferences("teacher_app_prefs", 0).getInt("last_seen_circular_id|" + AppUtils.currentUserKey(main), 0));
    }
}
