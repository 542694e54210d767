/*
 * Listens for chip selection changes and swipe-to-refresh on MarksFragment and reloads the marks
 * roster for either event. A chip change also records the chosen subject from the chip's tag
 * before reloading.
 */
package app.teacher.ui;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.List;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ChipFilterListener implements ChipGroup.OnCheckedStateChangeListener, SwipeRefreshLayout.OnRefreshListener {
    public final MarksFragment owner;

    public ChipFilterListener(MarksFragment marksFragment) {
        this.owner = marksFragment;
    }

    @Override // s0.j_2
    public void onCheckedChanged(ChipGroup chipGroup, List<Integer> arrayList) {
        MarksFragment marksFragment = this.owner;
        Intrinsics.checkNotNullParameter(marksFragment, "this$0");
        Intrinsics.checkNotNullParameter(chipGroup, "group");
        // If H1.j_2.t0 gives null for the checked-id list, nothing changes and no reload happens.
        Integer num = (Integer) H1.j_2.t0(arrayList);
        if (num != null) {
            Chip chip = (Chip) chipGroup.findViewById(num.intValue());
            if (chip != null) {
                Object tag = chip.getTag();
                // A tag that is not a String clears selectedSubject rather than keeping the old
                // one. The roster still reloads.
                marksFragment.selectedSubject = tag instanceof String ? (String) tag : null;
                marksFragment.loadMarksRoster();
            }
        }
    }

    @Override // Y0.j_2
    public void onRefresh() {
        MarksFragment marksFragment = this.owner;
        Intrinsics.checkNotNullParameter(marksFragment, "this$0");
        marksFragment.loadMarksRoster();
    }
}
