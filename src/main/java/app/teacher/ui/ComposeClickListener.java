/*
 * One instance is made per compose-bar control, and the action value picks its behavior. Every
 * instance shares the fragment's tempFile, isLoading and pendingText fields. The send path builds
 * a multipart request from the thread id, the text, the pending id and an optional JPEG part, then
 * enqueues it without waiting. After enqueueing, isLoading stays true and the send button stays
 * disabled, since this class never resets either of them.
 */
package app.teacher.ui;

import android.view.View;
import android.widget.EditText;

import app.widget.DelegateHolder;
import app.teacher.util.AppUtils;

import com.google.android.material.button.MaterialButton;
import com.lorvazo.teacherapp.api.ApiClient;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.UUID;

import kotlin.text.StringsKt;

/**
 * Compose bar interactions.
 *
 * Action 0 opens the photo picker, or removes the attached photo.
 * Any other action sends the trimmed text with the optional photo;
 * the pending id is created once and reused while it is set.
 */
public final class ComposeClickListener implements View.OnClickListener {
  public final int action;
  public final MessageThreadFragment owner;

  public ComposeClickListener(MessageThreadFragment owner, int action) {
    this.action = action;
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    MultipartBody.Part photoPart = null;
    MessageThreadFragment ctx = owner;
    switch (action) {
      case 0:
        // With a photo attached, a tap discards it: the temp file is deleted and the status line
        // hidden, so the next tap opens the picker again.
        if (null != ctx.tempFile) {
          if (null != ctx.tempFile) ctx.tempFile.delete();
          ctx.tempFile = null;
          ctx.binding.subtitle.setVisibility(View.GONE);
        } else {
          ctx.resultLauncher.launch("image/*");
        }
        break;

      default:
        // Taps that arrive while a send is in flight are ignored.
        if (ctx.isLoading) return;

        String text = StringsKt.trim((CharSequence) ((EditText) ctx.binding.group).getText().toString()).toString();
        File file = ctx.tempFile;

        // Trimming turns "  hi " into "hi". Text made only of whitespace, with no photo, sends
        // nothing and leaves the button enabled.
        if (text.length() == 0 && file == null) return;

        ctx.isLoading = true;
        ((MaterialButton) ctx.binding.chipStatus).setEnabled(false);

        String pendingText = ctx.pendingText;
        if (pendingText == null) {
          pendingText = UUID.randomUUID().toString();
          ctx.pendingText = pendingText;
        }

        // All three text fields are sent as text/plain parts.
        MediaType textType = MediaType.get("text/plain");

        if (file != null) {
          MediaType jpegType = MediaType.get("image/jpeg");
          RequestBody photoBody = RequestBody.create(file, jpegType);

          // The form-data disposition is built by hand, with the name and the filename each
          // quoted.
          StringBuilder disposition = new StringBuilder();
          disposition.append("form-data; name=");
          AppUtils.appendQuotedString(disposition, "photo");
          disposition.append("; filename=");
          AppUtils.appendQuotedString(disposition, "photo.jpg");
          String dispositionValue = disposition.toString();

          Headers.Builder headersBuilder = new Headers.Builder();
          headersBuilder.addUnsafeNonAscii("Content-Disposition", dispositionValue);
          Headers headers = headersBuilder.build();
          // Only Content-Disposition was added, so both checks pass; a part's type and length have
          // to come from its body, not from its headers.
          if (headers.get("Content-Type") != null) {
            throw new IllegalArgumentException("Unexpected header: Content-Type");
          }
          if (headers.get("Content-Length") != null) {
            throw new IllegalArgumentException("Unexpected header: Content-Length");
          }
          photoPart = MultipartBody.Part.create(headers, photoBody);
        }

        // The thread id is sent as its decimal string. The text part is sent even when empty if a
        // photo is attached, and photoPart stays null when there is no photo.
        ApiClient.INSTANCE.get(ctx.requireContext())
          .sendMessage(RequestBody.create(String.valueOf(ctx.threadId), textType),
            RequestBody.create(text, textType),
            RequestBody.create(pendingText, textType),
            photoPart)
          .enqueue(new DelegateHolder(3, ctx));
        break;
    }
  }
}
