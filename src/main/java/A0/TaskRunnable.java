/*
 * Takes the result of a photo copy to a MessageThreadFragment. run casts owner to the fragment and
 * value to the copied File; kind is stored but run never reads it.
 */
package A0;

import android.view.View;
import android.widget.Toast;

import java.io.File;

import app.teacher.ui.MessageThreadFragment;

/**
 * Runs on the UI thread after MultiTaskRunnable 0 has copied a picked photo (kind 4): attaches the
 * file to the thread's compose bar, or reports a failed copy. A file that arrives after the view
 * is gone is deleted.
 */
public final class TaskRunnable implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object value;

    public TaskRunnable(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        MessageThreadFragment fragment = (MessageThreadFragment) this.owner;
        File file = (File) this.value;
        if (fragment.binding == null) {
            if (file != null) {
                file.delete();
            }
            return;
        }
        if (file == null) {
            fragment.binding.attachmentPreview.setVisibility(View.GONE);
            Toast.makeText(fragment.requireContext(), "Could not attach the photo.", Toast.LENGTH_SHORT).show();
            return;
        }
        // A different file that was attached earlier is deleted before it is replaced, so only the
        // latest copy stays in the cache; passing the same File again keeps it.
        if (fragment.tempFile != null && fragment.tempFile != file) {
            fragment.tempFile.delete();
        }
        fragment.tempFile = file;
        fragment.binding.attachmentPreview.setVisibility(View.VISIBLE);
        fragment.binding.attachmentPreview.setText("Photo attached - tap attach again to remove it.");
    }
}
