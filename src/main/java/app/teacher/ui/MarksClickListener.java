/*
 * Handles two MarksFragment buttons, chosen by the kind value. Kind 0 opens a date picker seeded
 * from the fragment's calendar. Any other kind validates the form and sends the entered marks to
 * the server. Validation runs in order: class, subject, term and total, at least one filled mark,
 * then campus. The first failure shows a toast and stops. On success the save button is disabled,
 * and the request is queued through ApiClient with an ApiCallback.
 */
package app.teacher.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import com.lorvazo.teacherapp.api.ApiClient;
import com.lorvazo.teacherapp.model.AssignedClass;
import com.lorvazo.teacherapp.model.MarksRosterRow;
import com.lorvazo.teacherapp.model.MarksRowInput;
import com.lorvazo.teacherapp.model.MarksSaveRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.api.ApiCallback;
import app.biometric.AssignedClassStore;
import app.databinding.MarksBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MarksClickListener implements View.OnClickListener {
    /**
     * 0 means the date picker. Any other value means save.
     */
    public final int kind;
    public final MarksFragment fragment;

    public MarksClickListener(MarksFragment marksFragment, int i2) {
        this.kind = i2;
        this.fragment = marksFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                MarksFragment marksFragment = this.fragment;
                Intrinsics.checkNotNullParameter(marksFragment, "this$0");
                Context context = marksFragment.requireContext();
                DateSetListener dateSetListener = new DateSetListener(1, marksFragment);
                Calendar calendar = marksFragment.calendar;
                // Calendar's month is zero-based, and DatePickerDialog also expects a zero-based
                // month, so the value passes through unconverted.
                int year = calendar.get(1);
                int month = calendar.get(2);
                int day = calendar.get(5);
                new DatePickerDialog(context, dateSetListener, year, month, day).show();
                return;
            }
            default: {
                MarksFragment marksFragment = this.fragment;
                Intrinsics.checkNotNullParameter(marksFragment, "this$0");
                // The class is read from AssignedClassStore's static field, not from the fragment.
                AssignedClass assignedClass = AssignedClassStore.previousClass;
                if (assignedClass == null) {
                    Toast.makeText(marksFragment.requireContext(), "Select a class first.", Toast.LENGTH_SHORT).show();
                } else {
                    String subject = marksFragment.selectedSubject;
                    if (subject == null) {
                        Toast.makeText(marksFragment.requireContext(), "Select a subject first.", Toast.LENGTH_SHORT).show();
                    } else {
                        MarksBinding binding = marksFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        Editable termText = binding.termInput.getText();
                        String termRaw;
                        String term;
                        // Term and total are trimmed. A null Editable becomes "", so a field
                        // holding only spaces counts as empty.
                        if (termText != null && (termRaw = termText.toString()) != null) {
                            term = StringsKt.trim(termRaw).toString();
                        } else {
                            term = null;
                        }
                        if (term == null) {
                            term = "";
                        }
                        MarksBinding binding2 = marksFragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        Editable totalText = binding2.totalMarksInput.getText();
                        String totalRaw;
                        String totalMarks;
                        if (totalText != null && (totalRaw = totalText.toString()) != null) {
                            totalMarks = StringsKt.trim(totalRaw).toString();
                        } else {
                            totalMarks = null;
                        }
                        if (totalMarks == null) {
                            totalMarks = "";
                        }
                        // Total marks is sent as the trimmed text, not parsed. For example, " 50 "
                        // is sent as "50", and non-numeric text passes this check.
                        if (term.length() == 0 || totalMarks.length() == 0) {
                            Toast.makeText(marksFragment.requireContext(), "Pick a Term and enter Total Marks first.", Toast.LENGTH_SHORT).show();
                        } else {
                            MarksAdapter adapter = marksFragment.rosterAdapter;
                            // The adapter's map holds the latest typed text for every student. The
                            // order of its entries fixes the order of the request rows.
                            LinkedHashMap marksByAdmission = adapter.marksByAdmission;
                            LinkedHashMap filledMarks = new LinkedHashMap();
                            for (Map.Entry entry : (Set<Map.Entry>) marksByAdmission.entrySet()) {
                                // Entries whose value is blank (StringsKt.isBlank) are left out of
                                // the request.
                                if (!StringsKt.isBlank((String) entry.getValue())) {
                                    filledMarks.put(entry.getKey(), entry.getValue());
                                }
                            }
                            ArrayList rows = new ArrayList();
                            for (Map.Entry entry : (Set<Map.Entry>) filledMarks.entrySet()) {
                                String key = (String) entry.getKey();
                                String value = (String) entry.getValue();
                                Intrinsics.checkNotNullParameter(key, "admissionNo");
                                // Each admission number is looked up by a linear scan of the
                                // adapter's items, so the work grows with filled marks times
                                // roster size.
                                Iterator iterator = adapter.items.iterator();
                                Object found;
                                do {
                                    if (!iterator.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = iterator.next();
                                } while (!Intrinsics.areEqual(((MarksRosterRow) found).getAdmissionNo(), key));
                                MarksRosterRow row = (MarksRosterRow) found;
                                MarksRowInput input;
                                // An admission number with no matching row is skipped instead of
                                // failing the save.
                                if (row == null) {
                                    input = null;
                                } else {
                                    String name = row.getName();
                                    String classSection = row.getFatherName();
                                    String group = row.getGroup();
                                    String studentId = row.getTotal();
                                    // Values are passed positionally: admission number, name,
                                    // getFatherName, group, typed mark, getTotal.
                                    input = new MarksRowInput(key, name, classSection, group, value, studentId);
                                }
                                if (input != null) {
                                    rows.add(input);
                                }
                            }
                            // If every mark was blank, or no entry matched a row, nothing is sent.
                            if (rows.isEmpty()) {
                                Toast.makeText(marksFragment.requireContext(), "Enter at least one student's marks.", Toast.LENGTH_SHORT).show();
                            } else {
                                String campus = assignedClass.getCampus();
                                if (campus == null) {
                                    Toast.makeText(marksFragment.requireContext(), "This assignment has no campus set.", Toast.LENGTH_SHORT).show();
                                } else {
                                    MarksBinding binding3 = marksFragment.binding;
                                    Intrinsics.checkNotNull(binding3);
                                    // The button is disabled before the request is queued, so a
                                    // second tap cannot send a duplicate while this one is
                                    // pending.
                                    binding3.saveButton.setEnabled(false);
                                    String className = assignedClass.getClassName();
                                    String section = assignedClass.getSection();
                                    // The date comes from the fragment's calendar, as the date
                                    // picker last set it, formatted with the fragment's
                                    // dateFormat.
                                    String date = marksFragment.dateFormat.format(marksFragment.calendar.getTime());
                                    Intrinsics.checkNotNullExpressionValue(date, "format(...)");
                                    MarksSaveRequest request = new MarksSaveRequest(className, section, campus, subject, term, date, totalMarks, rows);
                                    ApiClient.INSTANCE.get(marksFragment.requireContext()).saveMarks(request).enqueue(new ApiCallback(marksFragment, 3, request));
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
