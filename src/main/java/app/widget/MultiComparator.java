/*
 * Supplies several unrelated orderings from one Comparator class, chosen by the kind given at
 * construction. Each case casts both arguments to the type its ordering needs, so a comparator
 * must only be used on that type. Kind 0 sorts views by F_2.m, larger values first; kind 2 sorts
 * views by top edge; kinds 3 and 4 compare fields of o and t.f_2 objects; kind 1 compares map
 * entries of exam-result lists by a date string; any other kind uses natural ordering.
 */
package app.widget;

import O.F_2;
import O.S_2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvazo.teacherapp.model.ExamResult;

import i0.o;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class MultiComparator implements Comparator {

    // Selects which ordering this comparator applies.
    public final int kind;

    public MultiComparator(final int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            default: {
                // Kinds outside 0 to 4 fall back to Comparable, so both arguments must be mutually
                // comparable.
                return ((Comparable)first).compareTo(second);
            }
            case 4: {
                final t.f_2 left = (t.f_2)first;
                final t.f_2 right = (t.f_2)second;
                // Ascending by j; for example, j values 3 and 7 give -4, so the first sorts ahead.
                return left.j - right.j;
            }
            case 3: {
                final o task = (o)first;
                final o other = (o)second;
                final RecyclerView recyclerView = task.d;
                int n = 1;
                // Items with a null d sort after those with one; next, items with a set go first.
                if ((recyclerView == null) != (other.d == null)) {
                    return (recyclerView == null) ? 1 : -1;
                }
                if (task.a != other.a) {
                    if (task.a) {
                        n = -1;
                    }
                    return n;
                }
                // b is compared descending, so b values 5 and 2 give -3 and the 5 comes first;
                // ties fall to c ascending.
                final int n2 = other.b - task.b;
                if (n2 != 0) {
                    return n2;
                }
                return task.c - other.c;
            }
            case 2: {
                final android.view.View view = (android.view.View)first;
                final android.view.View view2 = (android.view.View)second;
                // Ascending by top edge; tops 40 and 100 give -60.
                return view.getTop() - view2.getTop();
            }
            case 1: {
                // Descending by the date of each group's first result.
                final ExamResult result = (ExamResult)H1.j_2.t0((List)((Map.Entry)second).getValue());
                // A missing result or date counts as an empty string, which sorts before any
                // non-empty date.
                String date = "";
                if (result != null) {
                    final String s2 = result.getDate();
                    if (s2 != null) {
                        date = s2;
                    }
                }
                final ExamResult result2 = (ExamResult)H1.j_2.t0((List)((Map.Entry)first).getValue());
                String date2 = "";
                if (result2 != null) {
                    final String s3 = result2.getDate();
                    if (s3 != null) {
                        date2 = s3;
                    }
                }
                if (date != date2) {
                    return date.compareTo(date2);
                }
                return 0;
            }
            case 0: {
                final View view3 = (View)first;
                final View view4 = (View)second;
                final WeakHashMap viewProperties = S_2.a;
                final float m = F_2.m(view3);
                final float m2 = F_2.m(view4);
                int n3;
                // Larger values sort first; equal values return 0.
                if (m > m2) {
                    n3 = -1;
                }
                else if (m < m2) {
                    n3 = 1;
                }
                else {
                    n3 = 0;
                }
                return n3;
            }
        }
    }
}
