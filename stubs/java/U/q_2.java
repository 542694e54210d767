// Stand-in for androidx.core.widget.TextViewCompat.OreoCallback (private, R8-renamed U.q_2).
package U;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

/**
 * Does nothing, whereas OreoCallback forwards every call to the wrapped callback.
 */
public class q_2 implements ActionMode.Callback {

    public q_2(ActionMode.Callback callback, TextView textView) {
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
