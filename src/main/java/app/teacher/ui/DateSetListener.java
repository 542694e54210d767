/*
 * Takes the date picked in a DatePickerDialog, writes it into the owning fragment's calendar and
 * shows it in the date label using that fragment's format. The attendance screen also reloads its
 * roster for the new date, while the marks screen only updates the label.
 */
package app.teacher.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;

import app.widget.FragmentAttendanceBinding;
import app.databinding.MarksBinding;
import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    // 0: attendance screen, other: marks screen
    public final int kind;
    public final Fragment owner;

    public DateSetListener(int kind, Fragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int y, int m, int d) {
        switch (kind) {
            case 0: {
                AttendanceFragment fragment = (AttendanceFragment) this.owner;
                Calendar calendar = fragment.calendar;
                // The month arrives zero-based, as Calendar uses it; set keeps the calendar's
                // existing time-of-day fields.
                calendar.set(y, m, d);
                FragmentAttendanceBinding attendanceBinding = fragment.binding;
                // Throws if the dialog reports a date after the fragment's view has been destroyed
                // and binding is null.
                Intrinsics.checkNotNull(attendanceBinding);
                String format = fragment.dateFormat.format(calendar.getTime());
                attendanceBinding.dateText.setText(format);
                fragment.loadAttendanceRoster();
                return;
            }
            default: {
                MarksFragment fragment = (MarksFragment) this.owner;
                Calendar calendar = fragment.calendar;
                calendar.set(y, m, d);
                MarksBinding marksBinding = fragment.binding;
                Intrinsics.checkNotNull(marksBinding);
                String format = fragment.dateFormat.format(calendar.getTime());
                marksBinding.dateText.setText(format);
                return;
            }
        }
    }
}
