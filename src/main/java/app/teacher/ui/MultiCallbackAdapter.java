/*
 * Sends a swipe-to-refresh gesture to the matching screen's load method, picked by kind, with
 * target as the screen to reload. The same class also implements n0.a_2. Its f method rejects an
 * empty or null name taken from its argument and otherwise builds an o0.g_2, using target as the
 * Context.
 */
package app.teacher.ui;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvazo.teacherapp.model.StudentSummary;

public final class MultiCallbackAdapter implements SwipeRefreshLayout.OnRefreshListener, n0.a_2 {
    // Selects the screen to refresh, or the open-helper factory role
    public final int kind;
    public final Object target;

    public MultiCallbackAdapter() {
        // kind 9 matches no refresh case, so onRefresh does nothing for an instance built this
        // way.
        kind = 9;
        i2.b_2 d2 = i2.b_2.d;
        target = d2;
    }

    public MultiCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRefresh() {
        // kind 0 is attendance, 1 circulars, 2 dashboard, 3 fee defaulters, 4 leaves, 5 message threads,
        // 6 student lookup, and anything else nothing. target must match the kind.
        switch (kind) {
            case 0:
                ((AttendanceFragment) target).loadAttendanceRoster();
                return;
            case 1:
                ((CircularsFragment) target).loadCirculars();
                return;
            case 2:
                ((HomeFragment) target).loadClasses();
                return;
            case 3:
                ((FeeDefaultersFragment) target).loadDefaulters();
                return;
            case 4:
                ((LeaveListFragment) target).loadLeaves();
                return;
            case 5:
                ((MessageThreadsFragment) target).loadMessageThreads();
                return;
            case 6: {
                StudentLookupFragment fragment = (StudentLookupFragment) target;
                // With no student selected there is nothing to reload, so the gesture is ignored.
                StudentSummary selected = fragment.selectedStudent;
                if (selected != null) {
                    fragment.loadSelectedData();
                }
                return;
            }
            default:
                // (no timetable screen in this app)
                return;
        }
    }

    @Override
    public n0.b_2 f(d1.a_2 configuration) {
        Context context = (Context) this.target;
        E.d callback = (E.d) configuration.e;
        String name = (String) configuration.d;
        // A null or empty name is rejected before anything is built.
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        return new o0.g_2(context, name, callback, true, true);
    }
}
