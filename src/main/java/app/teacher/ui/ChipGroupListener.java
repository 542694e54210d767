package app.teacher.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.ChipGroup;

import java.util.List;

/**
 * Reloads the selected data when the chip selection changes or on pull-to-refresh.
 */
public final class ChipGroupListener implements SwipeRefreshLayout.OnRefreshListener, ChipGroup.OnCheckedStateChangeListener {
  public final AttendanceFragment2 owner;

  public ChipGroupListener(AttendanceFragment2 owner) {
    this.owner = owner;
  }

  /**
   * Any chip change, including a deselection, reloads the selected data, just as pull-to-refresh
   * does.
   */
  @Override
  public void onCheckedChanged(ChipGroup group, List<Integer> checkedIds) {
    AttendanceFragment2 context = owner;
    context.loadSelectedData();
  }

  @Override
  public void onRefresh() {
    AttendanceFragment2 context = owner;
    context.loadSelectedData();
  }
}
