/*
 * Dialog button listener that ignores which button was pressed and always calls
 * showLogoutConfirmation on the stored MainActivity.
 */
package app.teacher.ui;

import android.content.DialogInterface;

import com.lorvazo.teacherapp.ui.MainActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public DialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.showLogoutConfirmation();
    }
}
