package app.teacher.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.sync2.LockScreenBinding;
import com.lorvazo.teacherapp.model.MessageThread;
import com.lorvazo.teacherapp.model.StudentSummary;
import com.lorvazo.teacherapp.model.TrendStudent;
import com.lorvazo.teacherapp.model.TrendsResponse;
import com.lorvazo.teacherapp.ui.LockActivity;
import com.lorvazo.teacherapp.ui.MainActivity;
import databinding.ResultSearchBinding;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;

/**
 * One-argument callbacks; {@code switchId} selects which body runs against {@code target}.
 */
public final class ResultHandler extends T1.j_2 implements S1.l_2 {
    public final int switchId;

    public final Object target;

    public ResultHandler(int sw, Object target) {
        super(1);
        this.switchId = sw;
        this.target = target;
    }

    @Override
    public final Object h(Object arg) {
        switch (this.switchId) {
            case 0: {
                CharSequence message = (CharSequence) arg;
                LockActivity activity = (LockActivity) this.target;
                activity.authInProgress = false;
                LockScreenBinding binding = activity.binding;
                ((TextView) binding.statusText).setText(message);
                return G1.k_2.a;
            }
            case 1: {
                MessageThread thread = (MessageThread) arg;
                androidx.fragment.app.y_2 fragment = (MessageThreadsFragment) this.target;
                String parentName = thread.getParentName();
                String sender = parentName == null ? "Parent" : parentName;
                String studentName = thread.getStudentName();
                String title = sender + " \u2022 " + (studentName == null ? thread.getStudentId() : studentName);
                g.i host = fragment.h();
                MainActivity activity;
                if (host instanceof MainActivity) {
                    activity = (MainActivity) host;
                } else {
                    activity = null;
                }
                if (activity != null) {
                    int threadId = thread.getId();
                    androidx.fragment.app.y_2 detail = new ThreadDetailFragment();
                    Bundle args = new Bundle();
                    args.putInt("thread", threadId);
                    args.putString("title", title);
                    detail.O(args);
                    activity.pushFragment(detail);
                }
                return G1.k_2.a;
            }
            case 2: {
                String key = (String) arg;
                ResultsAdapter adapter = (ResultsAdapter) this.target;
                Set keys = (LinkedHashSet) adapter.expandedKeys;
                // toggle the key
                if (!keys.add(key)) {
                    keys.remove(key);
                }
                adapter.rows = adapter.buildRows();
                adapter.d();
                return G1.k_2.a;
            }
            case 3: {
                StudentSummary summary = (StudentSummary) arg;
                ResultSearchFragment fragment = (ResultSearchFragment) this.target;
                fragment.selectedStudent = summary;
                ResultSearchBinding binding = Objects.requireNonNull(fragment.binding);
                String label = summary.getName() + " (" + summary.getAdmissionNo() + ")";
                binding.selectedStudentName.setText(label);
                ((LinearLayout) binding.resultsPanel).setVisibility(View.VISIBLE);
                ((RecyclerView) binding.studentList).setVisibility(View.GONE);
                binding.searchInput.setText("");
                fragment.loadResults(summary);
                return G1.k_2.a;
            }
            case 4: {
                TrendStudent student = (TrendStudent) arg;
                TrendsFragment fragment = (TrendsFragment) this.target;
                TrendsResponse trends = fragment.trends;
                if (trends != null) {
                    TrendChartView chart = new TrendChartView(fragment.L());
                    chart.setData(trends.getPeriods(), trends.getClassAverages(), student.getMarks(),
                            student.getAttendance(), student.getRanks());
                    int padding = (int) (16 * fragment.L().getResources().getDisplayMetrics().density);
                    ScrollView scroll = new ScrollView(fragment.L());
                    scroll.setPadding(padding, padding / 2, padding, 0);
                    scroll.addView(chart);
                    L.g_2 builder = new L.g_2(fragment.L());
                    String name = student.getName();
                    String title = name == null ? student.getAdmissionNo() : name;
                    g.b_2 params = (g.b_2) builder.j;
                    params.d = title;
                    params.n = scroll;
                    params.g = "Close";
                    params.h = null;
                    builder.a().show();
                }
                return G1.k_2.a;
            }
            case 5: {
                return arg == (H1.d) this.target ? "(this Collection)" : String.valueOf(arg);
            }
            case 6: {
                W1.a_2 range = (W1.c_2) arg;
                CharSequence text = (CharSequence) this.target;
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
