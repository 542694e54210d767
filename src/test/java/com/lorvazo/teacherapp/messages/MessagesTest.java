// Issue 15 (messages with parents): from Home's messages card the teacher opens a thread (message_threads.php, messages.php), reads it,
// sends a text, then picks a photo from the device (the GetContent picker's result) and sends it (message_send.php, multipart).
package com.lorvazo.teacherapp.messages;

import static com.lorvazo.teacherapp.AppTestSupport.texts;
import static com.lorvazo.teacherapp.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.LruCache;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.teacher.ui.MessageAdapter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvazo.teacherapp.AppTestSupport;
import com.lorvazo.teacherapp.R;
import com.lorvazo.teacherapp.ui.MainActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.SchoolServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class MessagesTest {

    /** A 1x1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    /**
     * Returns the root view of whichever fragment fills the container right now. It is called
     * again after each navigation so it picks up the new screen, and requireView throws if that
     * fragment has no view yet.
     */
    private static View screen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView();
    }

    /**
     * Reads the text of a TextView by id within one screen. It fails with a cast error if the id
     * names another kind of view.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Collects one thread's stored messages in the order the server data lists them. Indexes 0 to
     * 2 are the messages shown at first, and 3 and 4 are the two sent in this test.
     */
    private static List<JsonObject> storedMessages(int thread) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : SchoolServer.shared().data("messages")) {
            if (e.getAsJsonObject().get("thread").getAsInt() == thread) out.add(e.getAsJsonObject());
        }
        return out;
    }

    @Test
    public void opensAThreadReadsItAndSendsATextAndAPhoto() throws Exception {
        MainActivity main = AppTestSupport.loginAndOpenMain();
        // Idling the main looper runs the fragment transaction, so screen() finds the thread list
        // and not Home.
        main.findViewById(R.id.nav_card6).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView threads = screen(main).findViewById(R.id.recycler_view);
        // texts() gathers every text in a row in order; the first row is expected to yield four
        // strings.
        waitFor("the threads", () -> threads.getChildCount() == 2);
        View first = threads.getChildAt(0);
        assertEquals(List.of("Raza Ahmed • Ali Raza", "7 - A  —  Here is his finished work.", "2026-12-15 19:42", "1"), texts(first));
        // Tapping a thread swaps in the thread screen. screen(main) is looked up again after
        // idling because the old view belongs to the list.
        first.performClick();
        ShadowLooper.idleMainLooper();

        View thread = screen(main);
        RecyclerView messages = thread.findViewById(R.id.recycler_view);
        waitFor("the thread's messages", () -> messages.getChildCount() == 3);
        assertEquals("Raza Ahmed • Ali Raza", text(thread, R.id.text_subtitle));
        // The pattern accepts any number of days, so the check does not rely on one retention
        // setting.
        assertTrue(text(thread, R.id.text_title).matches("Messages and photos are deleted \\d+ days after they are sent\\."));
        assertEquals(List.of("Raza Ahmed", "Ali was unwell on Tuesday. Is there homework he missed?", "2026-12-14 16:05"), texts(messages.getChildAt(0)));
        assertEquals(List.of("You", "Exercise 5.2 in Math and chapter 7 questions in Science.", "2026-12-14 17:20"), texts(messages.getChildAt(1)));
        // The third message is a photo, so only its image view is checked, not its text.
        assertEquals(View.VISIBLE, messages.getChildAt(2).findViewById(R.id.bubble_image).getVisibility());

        ((EditText) thread.findViewById(R.id.et_message)).setText("  Thank you, I will check it tomorrow. ");
        // The field holds leading and trailing spaces. The shown bubble and the stored text below
        // both have them trimmed, and the field is cleared after sending.
        thread.findViewById(R.id.btn_send).performClick();
        // The wait is on the adapter's item count rather than child count. Idling afterwards lets
        // the new row be laid out before the last child is read.
        waitFor("the sent text", () -> messages.getAdapter().getItemCount() == 4);
        ShadowLooper.idleMainLooper();
        List<String> sent = texts(messages.getChildAt(messages.getChildCount() - 1));
        assertEquals(List.of("You", "Thank you, I will check it tomorrow."), sent.subList(0, 2));
        assertEquals("", text(thread, R.id.et_message));

        // Attach: the app asks for an image through the system picker; the picker answers with a PNG on the device.
        thread.findViewById(R.id.btn_attach).performClick();
        // Robolectric records the picker request instead of launching anything.
        // getNextStartedActivityForResult returns that intent so its action and type can be
        // checked.
        ShadowActivity shadow = shadowOf(main);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());
        File png = new File(main.getFilesDir(), "homework.png");
        Files.write(png.toPath(), PNG);
        // receiveResult sends RESULT_OK and a file Uri back through the same request, the way the
        // picker would.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitFor("the attached photo", () -> text(thread, R.id.text_time).startsWith("Photo attached"));
        // The status line reuses text_time to tell the teacher that a photo waits to be sent and
        // how to drop it.
        assertEquals("Photo attached - tap attach again to remove it.", text(thread, R.id.text_time));

        thread.findViewById(R.id.btn_send).performClick();
        waitFor("the sent photo", () -> messages.getAdapter().getItemCount() == 5);
        ShadowLooper.idleMainLooper();
        // The list scrolls to the new bubble, the last one shown: the teacher's photo without text.
        View photo = messages.getChildAt(messages.getChildCount() - 1);
        // A photo-only bubble yields just two texts, the sender and one more, because it has no
        // message text.
        assertEquals("You", texts(photo).get(0));
        assertEquals(2, texts(photo).size());
        assertEquals(View.VISIBLE, photo.findViewById(R.id.bubble_image).getVisibility());
        // Sending clears the attachment, so the attached-photo notice is hidden again.
        assertEquals(View.GONE, thread.findViewById(R.id.text_time).getVisibility());

        List<JsonObject> stored = storedMessages(1);
        // Three earlier messages plus the text and the photo sent here give five.
        assertEquals(5, stored.size());
        assertEquals("Thank you, I will check it tomorrow.", stored.get(3).get("text").getAsString());
        assertEquals("teacher", stored.get(3).get("sender_type").getAsString());
        // A photo-only message is stored with empty text and the image in Base64. Comparing the
        // decoded bytes shows the upload carried the file unchanged.
        assertEquals("", stored.get(4).get("text").getAsString());
        assertArrayEquals(PNG, Base64.getDecoder().decode(stored.get(4).get("photo").getAsString()));

        // A row recycled from a photo still downloading (the parent's, dropped from the cache) to one already loaded (the teacher's)
        // keeps showing the loaded one when the late download arrives.
        MessageAdapter adapter = (MessageAdapter) messages.getAdapter();
        // The adapter's bitmap cache is private, so it is reached by reflection. The unchecked
        // cast assumes an LruCache keyed by message id.
        Field field = MessageAdapter.class.getDeclaredField("bitmaps");
        field.setAccessible(true);
        LruCache<Integer, Bitmap> bitmaps = (LruCache<Integer, Bitmap>) field.get(adapter);
        // The teacher's photo must be cached first so that binding item 4 below draws it straight
        // from the cache.
        waitFor("the teacher's photo", () -> bitmaps.get(adapter.items.get(4).getId()) != null);
        // Dropping the parent's photo from the cache forces the next bind of item 2 to start a
        // download.
        bitmaps.remove(adapter.items.get(2).getId());
        // A fresh holder bound to item 2 and then at once to item 4 acts as a recycled row. The
        // download for item 2 is still running when the row already shows item 4.
        MessageAdapter.Holder row = adapter.onCreateViewHolder(messages, 0);
        adapter.onBindViewHolder(row, 2);
        adapter.onBindViewHolder(row, 4);
        // After the late bitmap lands in the cache, assertSame checks that the row still holds
        // item 4's exact Bitmap object.
        waitFor("the late download", () -> bitmaps.get(adapter.items.get(2).getId()) != null);
        ImageView image = row.itemView.findViewById(R.id.bubble_image);
        assertSame(bitmaps.get(adapter.items.get(4).getId()), ((BitmapDrawable) image.getDrawable()).getBitmap());
    }
}
