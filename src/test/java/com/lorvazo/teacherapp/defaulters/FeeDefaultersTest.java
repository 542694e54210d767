// Issue 12 (fee defaulters): from a homeroom class card on Home the teacher opens the class's fee defaulters (fee_defaulters.php)
// with the amounts due and starts a WhatsApp reminder to a parent from a row; the reminder goes only to a mobile number it can normalise.
package com.lorvazo.teacherapp.defaulters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import app.teacher.ui.DefaulterAdapter;
import app.teacher.ui.DefaulterViewHolder;

import com.google.gson.Gson;
import com.lorvazo.teacherapp.AppTestSupport;
import com.lorvazo.teacherapp.R;
import com.lorvazo.teacherapp.model.FeeDefaulter;
import com.lorvazo.teacherapp.ui.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Checks the defaulters list reached from Home, and, separately on one adapter, which mobile
 * numbers get a reminder button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class FeeDefaultersTest {

    @Test
    public void opensTheClassDefaultersAndStartsAReminder() throws Exception {
        MainActivity main = AppTestSupport.loginAndOpenMain();
        // btn_class_result sits on the homeroom class card. Once it shows, Home has drawn the
        // cards.
        AppTestSupport.waitFor("the homeroom class card", () -> main.findViewById(R.id.btn_class_result) != null && main.findViewById(R.id.btn_class_result).isShown());
        main.findViewById(R.id.btn_class_result).performClick();

        // tv_amount exists only once a defaulter row is laid out.
        AppTestSupport.waitFor("the defaulter rows", () -> main.findViewById(R.id.tv_amount) != null);
        List<String> texts = AppTestSupport.texts(main);
        assertTrue(texts.toString(), texts.containsAll(List.of("Fee Defaulters • 7 - A (Main)", "Hina Malik",
                "Tariq Malik • 1002 • 0300-1110002", "PKR 6,000", "Unpaid • December 2026")));
        // A student of the class who owes nothing must not be listed.
        assertTrue(texts.toString(), !texts.contains("Ali Raza"));

        // findViewById returns the first reminder button in the tree, which is the only one when
        // there is a single defaulter.
        main.findViewById(R.id.btn_send_reminder).performClick();
        // The reminder is an intent that Robolectric records without opening anything. If none was
        // started within 1 s, getData throws NullPointerException.
        Uri uri = AppTestSupport.nextStarted(1000).getData();
        // Only scheme, host and path are compared, and the number must be in international form.
        // The message travels in the text query parameter checked next.
        assertEquals("https://wa.me/923001110002", uri.getScheme() + "://" + uri.getHost() + uri.getPath());
        assertEquals("Dear parent, the fee of Hina Malik (7 - A) is due: PKR 6,000. Kindly pay it at the earliest.", uri.getQueryParameter("text"));
    }

    @Test
    public void theReminderGoesOnlyToAPakistaniMobileNumber() {
        // A bare Activity supplies a context. Wrapping it in the app theme lets the row layout's
        // theme attributes resolve.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(new ContextThemeWrapper(host, R.style.Theme_TeacherApp));
        DefaulterAdapter adapter = new DefaulterAdapter("7 - A");
        // Each pair is the input mobile and the expected wa.me path, or null when the button must
        // be hidden. The +92, 0092, 0 and bare forms all give the same 12 digits. A landline, a
        // number one digit short, 92 without a plus, and null are refused.
        String[][] cases = {{"+92 300-1234567", "923001234567"}, {"0092 300 1234567", "923001234567"}, {"0300-1234567", "923001234567"},
                {"300 1234567", "923001234567"}, {"042-35761234", null}, {"0300-123456", null}, {"92300123456", null}, {null, null}};
        for (String[] c : cases) {
            // Gson's toJson(null) gives the literal null, so the last case builds a defaulter
            // whose mobile is JSON null.
            adapter.defaulters = List.of(new Gson().fromJson("{\"name\":\"Hina\",\"balance\":100,\"mobile\":" + new Gson().toJson(c[0]) + "}", FeeDefaulter.class));
            // A new holder for each case, so no visibility or listener carries over from the
            // previous case.
            DefaulterViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, 0);
            View button = holder.binding.callButton;
            // The input is the assertion message, so a failure names its case.
            assertEquals(c[0], c[1] == null ? View.GONE : View.VISIBLE, button.getVisibility());
            if (c[1] == null) continue;
            button.performClick();
            // Taking the intent off Robolectric's queue means the next case reads only its own.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(c[0], "wa.me/" + c[1], started.getData().getHost() + started.getData().getPath());
        }
    }
}
