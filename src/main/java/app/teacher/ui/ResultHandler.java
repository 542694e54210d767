/*
 * One-argument callback whose mode, fixed at construction, picks both the target's type and the
 * argument's type. The cases set the lock screen status text, open a message thread, toggle a key
 * in ResultsAdapter's set, and show a chosen student's results. Others show a student's trend
 * chart in a dialog, format text or settle a future. Modes 5 and 6 return strings, and the rest
 * return a fixed marker object.
 */
package app.teacher.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.sync2.LockScreenBinding;
import com.lorvazo.teacherapp.model.MessageThread;
import com.lorvazo.teacherapp.model.StudentSummary;
import com.lorvazo.teacherapp.model.TrendStudent;
import com.lorvazo.teacherapp.model.TrendsResponse;
import com.lorvazo.teacherapp.ui.LockActivity;
import com.lorvazo.teacherapp.ui.MainActivity;
import app.teacher.databinding.ResultSearchBinding;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;

/**
 * One-argument callbacks; {@code switchId} selects which body runs against {@code target}.
 */
public final class ResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int switchId;

    public final Object target;

    public ResultHandler(int sw, Object target) {
        super(1);
        this.switchId = sw;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.switchId) {
            case 0: {
                CharSequence message = (CharSequence) arg;
                LockActivity activity = (LockActivity) this.target;
                // dialogShown is cleared before the message is put into the status text.
                activity.dialogShown = false;
                LockScreenBinding binding = activity.binding;
                ((TextView) binding.statusText).setText(message);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                MessageThread thread = (MessageThread) arg;
                androidx.fragment.app.Fragment fragment = (MessageThreadsFragment) this.target;
                String parentName = thread.getParentName();
                // The title joins sender and student with a bullet. A missing parent name becomes
                // Parent and a missing student name falls back to the admission number, for
                // example Parent • A12.
                String sender = parentName == null ? "Parent" : parentName;
                String studentName = thread.getStudentName();
                String title = sender + " \u2022 " + (studentName == null ? thread.getStudentAdmissionNo() : studentName);
                androidx.fragment.app.FragmentActivity host = fragment.getActivity();
                MainActivity activity;
                // The detail screen is pushed only when the fragment's host is a MainActivity. A
                // detached fragment, whose activity is null, opens nothing.
                if (host instanceof MainActivity) {
                    activity = (MainActivity) host;
                } else {
                    activity = null;
                }
                if (activity != null) {
                    int threadId = thread.getId();
                    androidx.fragment.app.Fragment detail = new MessageThreadFragment();
                    Bundle args = new Bundle();
                    args.putInt("thread", threadId);
                    args.putString("title", title);
                    detail.setArguments(args);
                    activity.pushFragment(detail);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                String key = (String) arg;
                ResultsAdapter adapter = (ResultsAdapter) this.target;
                Set keys = (LinkedHashSet) adapter.data;
                // toggle the key
                if (!keys.add(key)) {
                    keys.remove(key);
                }
                adapter.extra = adapter.buildItems();
                adapter.notifyDataSetChanged();
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                StudentSummary summary = (StudentSummary) arg;
                ResultSearchFragment fragment = (ResultSearchFragment) this.target;
                fragment.setSelectedSummary(summary);
                // requireNonNull throws when the fragment has no binding at that moment.
                ResultSearchBinding binding = Objects.requireNonNull(fragment.get_binding());
                String label = summary.getName() + " (" + summary.getAdmissionNo() + ")";
                binding.resultHeader.setText(label);
                ((LinearLayout) binding.resultsPanel).setVisibility(View.VISIBLE);
                ((RecyclerView) binding.searchList).setVisibility(View.GONE);
                // The search list is hidden and the query cleared, so the panel for the chosen
                // student replaces the search results.
                binding.searchInput.setText("");
                fragment.showResult(summary);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                TrendStudent student = (TrendStudent) arg;
                TrendsFragment fragment = (TrendsFragment) this.target;
                TrendsResponse trends = fragment.trends;
                // Without loaded trends the tap does nothing.
                if (trends != null) {
                    TrendChartView chart = new TrendChartView(fragment.requireContext());
                    chart.setData(trends.getTerms(), trends.getClassAvg(), student.getOverall(),
                            student.getSubjects(), student.getLabel());
                    // 16 dp is converted to pixels; at density 2.0 that gives 32 px on the sides,
                    // 16 px on top and none at the bottom.
                    int padding = (int) (16 * fragment.requireContext().getResources().getDisplayMetrics().density);
                    ScrollView scroll = new ScrollView(fragment.requireContext());
                    scroll.setPadding(padding, padding / 2, padding, 0);
                    scroll.addView(chart);
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
                    String name = student.getName();
                    String title = name == null ? student.getAdmissionNo() : name;
                    builder.setTitle(title);
                    builder.setView(scroll);
                    builder.setPositiveButton("Close", null);
                    builder.create().show();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                return arg == (H1.d) this.target ? "(this Collection)" : String.valueOf(arg);
            }
            case 6: {
                W1.a_2 range = (W1.c_2) arg;
                CharSequence text = (CharSequence) this.target;
                // subSequence excludes its end, so adding one includes the character at j. With i
                // 2 and j 4 the result has three characters.
                int end = range.j + 1;
                return text.subSequence(range.i, end).toString();
            }
            case 7: {
                G1.k_2 unit = G1.k_2.a;
                ((a2.e_2) (a2.d) this.target).k(unit);
                return unit;
            }
            default: {
                Throwable error = (Throwable) arg;
                y0.l_2 source = (y0.l_2) this.target;
                // A null error requires source.a to be done already, otherwise an
                // IllegalArgumentException is thrown. A CancellationException cancels it with
                // interruption allowed. Any other error reaches future.k unwrapped by one level,
                // so a wrapper whose cause is an IOException passes the IOException.
                if (error == null) {
                    if (!source.a.isDone()) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                } else if (error instanceof CancellationException) {
                    source.a.cancel(true);
                } else {
                    J0.k_2 future = source.a;
                    Throwable cause = error.getCause();
                    future.k(cause != null ? cause : error);
                }
                return G1.k_2.a;
            }
        }
    }
}
