/*
 * Handles three taps on the attendance screen, chosen by kind: opening a date picker seeded from
 * the fragment's calendar, marking every roster row present, and sending the marked statuses for
 * the chosen class. All three work on state held by AttendanceFragment: its calendar and date
 * format, its roster adapter's keyed map of status by RFID, and its view binding. A picked date
 * comes back through DateSetListener kind 0. The save path reads the class chosen in
 * AssignedClassStore and hands the request to ApiClient.
 */
package app.teacher.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.biometric.AssignedClassStore;
import app.sync2.MessageFileCallback;
import app.widget.FragmentAttendanceBinding;
import com.lorvazo.teacherapp.api.ApiClient;
import com.lorvazo.teacherapp.model.AssignedClass;
import com.lorvazo.teacherapp.model.AttendanceMark;
import com.lorvazo.teacherapp.model.AttendanceRosterRow;
import com.lorvazo.teacherapp.model.AttendanceSaveRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AttendanceClickListener implements View.OnClickListener {
    // 0: pick date, 1: mark all present, other: save attendance
    public final int kind;
    public final AttendanceFragment owner;

    public AttendanceClickListener(AttendanceFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                AttendanceFragment fragment = this.owner;
                Context context = fragment.L();
                DateSetListener listener = new DateSetListener(0, fragment);
                Calendar calendar = fragment.calendar;
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; MONTH is
                // zero-based, as DatePickerDialog expects, so no adjustment is needed.
                int year = calendar.get(1);
                int month = calendar.get(2);
                int day = calendar.get(5);
                new DatePickerDialog(context, listener, year, month, day).show();
                return;
            }
            case 1: {
                AttendanceFragment fragment = this.owner;
                ResultsAdapter adapter = fragment.attendanceAdapter;
                // Overwrites any earlier status, including absent or late; rows that share an RFID
                // share one entry in keyed.
                for (AttendanceRosterRow row : (List<AttendanceRosterRow>) adapter.data) {
                    adapter.keyed.put(row.getRfid(), "P");
                }
                // Bound rows redraw their chips from keyed only after this notification; the extra
                // callback then lets the fragment react, as MarkChangeLambda does for a single
                // row.
                adapter.notifyDataSetChanged();
                Function0 onChanged = (Function0) adapter.extra;
                if (onChanged != null) {
                    onChanged.invoke();
                }
                return;
            }
            default: {
                AttendanceFragment attendanceFragment = this.owner;
                AssignedClass selectedClass = AssignedClassStore.selectedClass;
                // A class must first be picked with the class chips; returning here keeps a
                // request without class details from being built.
                if (selectedClass == null) {
                    Toast.makeText(attendanceFragment.L(), "Select a class first.", Toast.LENGTH_SHORT).show();
                    return;
                }
                AssignedClass sc = selectedClass;
                String campus = sc.getCampus();
                if (campus == null) {
                    Toast.makeText(attendanceFragment.L(), "This assignment has no campus set.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Unmarked rows carry a null or blank status, and the filter below drops them so
                // they are not sent. For example {r1: P, r2: blank, r3: null, r4: A} yields marks
                // r1 P and r4 A, in the map's insertion order.
                LinkedHashMap entries = attendanceFragment.attendanceAdapter.keyed;
                // Keep only rows that have a status set
                LinkedHashMap filled = new LinkedHashMap<>();
                for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                    String it = (String) entry.getValue();
                    if (it != null && !StringsKt.isBlank(it)) {
                        filled.put(entry.getKey(), entry.getValue());
                    }
                }
                LinkedHashMap statuses = new LinkedHashMap<>(MapsKt.mapCapacity(filled.size()));
                for (Map.Entry entry : (Set<Map.Entry>) filled.entrySet()) {
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    Intrinsics.checkNotNull(value);
                    statuses.put(key, (String) value);
                }
                ArrayList marks = new ArrayList(statuses.size());
                for (Map.Entry entry : (Set<Map.Entry>) statuses.entrySet()) {
                    String key = (String) entry.getKey();
                    String status = (String) entry.getValue();
                    marks.add(new AttendanceMark(key, status));
                }
                // The date sent is the same formatted text shown on screen, so it follows the
                // calendar last set by DateSetListener.
                String dateLabel = attendanceFragment.dateFormat.format(attendanceFragment.calendar.getTime());
                String className = sc.getClassName();
                String section = sc.getSection();
                Intrinsics.checkNotNull(dateLabel);
                AttendanceSaveRequest request = new AttendanceSaveRequest(className, section, campus, dateLabel, marks);
                FragmentAttendanceBinding attendanceBinding = attendanceFragment.binding;
                Intrinsics.checkNotNull(attendanceBinding);
                // Disabled before queuing so repeated taps cannot send the request again while it
                // is pending; nothing in this method enables it again.
                attendanceBinding.saveButton.setEnabled(false);
                ApiClient.INSTANCE.get(attendanceFragment.L()).saveAttendance(request)
                        .enqueue(new MessageFileCallback(attendanceFragment, 1, request));
                return;
            }
        }
    }
}
