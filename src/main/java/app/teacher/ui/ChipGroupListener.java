/*
 * Holds one owner fragment for its whole life, and both callbacks make the same single call to its
 * loadSelectedData, so a chip change and a swipe start the same reload.
 */
package app.teacher.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.ChipGroup;

import java.util.List;

/**
 * Reloads the selected data when the chip selection changes or on pull-to-refresh.
 */
public final class ChipGroupListener implements SwipeRefreshLayout.OnRefreshListener, ChipGroup.OnCheckedStateChangeListener {
  public final StudentLookupFragment owner;

  public ChipGroupListener(StudentLookupFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onCheckedChanged(ChipGroup group, List<Integer> checkedIds) {
    StudentLookupFragment context = owner;
    context.loadSelectedData();
  }

  @Override
  public void onRefresh() {
    StudentLookupFragment context = owner;
    context.loadSelectedData();
  }
}
