// Stand-in for androidx.fragment.app.DialogFragment as R8 left it (r_2; n0 mShowsDialog, r0 mDialog).
package androidx.fragment.app;

import android.app.Dialog;

public class r_2 extends y_2 {
    public boolean n0;
    public Dialog r0;

    // mOnDismissListener (g4: app.teacher.ui.TaskRunnable case 6).
    public android.content.DialogInterface.OnDismissListener j0;
}
