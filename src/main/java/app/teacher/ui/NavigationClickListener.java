/*
 * Handles clicks for HomeFragment, with one instance per button and the action number chosen when
 * the listener is created. Actions 0 to 3 ask the owner to open a tab by ID, actions 4 and 5 swap
 * the root fragment of MainActivity, and any other value pushes a new fragment on top of the
 * current one.
 */
package app.teacher.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lorvazo.teacherapp.ui.MainActivity;

import app.teacher.databinding.DashboardBinding;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Chosen at construction and never changed; 2 and 3 lead to the same tab.
     */
    public final int action;
    public final HomeFragment owner;

    public NavigationClickListener(HomeFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                owner.openTab(2131296625);
                return;
            case 1:
                owner.openTab(2131296628);
                return;
            case 2:
                owner.openTab(2131296627);
                return;
            case 3:
                owner.openTab(2131296627);
                return;
            case 4:
                // The owner's binding must still be non-null, since the badge is hidden before the
                // activity is checked.
                DashboardBinding binding = owner.binding;
                binding.circularsBadge.setVisibility(View.GONE);
                FragmentActivity activity = owner.getActivity();
                // If the fragment is not attached to a MainActivity, getActivity gives null or
                // another type, and the click then does nothing beyond hiding the badge.
                MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                if (mainActivity != null) {
                    mainActivity.showRootFragment(new CircularsFragment());
                }
                return;
            case 5:
                FragmentActivity leaveActivity = owner.getActivity();
                MainActivity leaveMainActivity = leaveActivity instanceof MainActivity ? (MainActivity) leaveActivity : null;
                if (leaveMainActivity != null) {
                    leaveMainActivity.showRootFragment(new LeaveListFragment());
                }
                return;
            default:
                FragmentActivity threadsActivity = owner.getActivity();
                MainActivity threadsMainActivity = threadsActivity instanceof MainActivity ? (MainActivity) threadsActivity : null;
                if (threadsMainActivity != null) {
                    // Unlike actions 4 and 5, this pushes the fragment rather than replacing the
                    // root.
                    threadsMainActivity.pushFragment(new MessageThreadsFragment());
                }
                return;
        }
    }
}
