/*
 * Handles both the toolbar menu and the bottom navigation of MainActivity. It turns item ids into
 * screen changes, biometric lock changes, a background sync or a logout request.
 */
package app.teacher.ui;

import android.view.MenuItem;

import com.lorvazo.teacherapp.R;
import com.lorvazo.teacherapp.api.ApiClient;
import com.lorvazo.teacherapp.ui.MainActivity;

import androidx.appcompat.widget.Toolbar;

import app.biometric.BiometricLockHelper;
import app.sync.BackgroundTask;
import app.sync.PendingMutationSync;
import com.google.android.material.navigation.NavigationBarView;

public final class MainActivityCallback implements Toolbar.OnMenuItemClickListener, NavigationBarView.OnItemSelectedListener {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Bottom navigation: remembers the tab and shows its screen as the new root.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The id is recorded on the activity before the fragment for it is built and shown.
        activity.selectedItemId = id;
        activity.showRootFragment(MainActivity.createFragment(id));
        return true;
    }

    /**
     * Toolbar menu: the lock switch (on through showLogoutConfirmation, off after a prompt),
     * "Sync now" (outbox, then a full sync with its notification) and logout.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        MainActivity activity = this.activity;
        int id = item.getItemId();
        if (id == 2131296315) {
            if (BiometricLockHelper.isBiometricLockEnabled(activity)) {
                // Turning the lock off requires passing a biometric prompt, with
                // ActivityActionLambda mode 6 and ToastLambda mode 1 as its two outcome callbacks.
                BiometricLockHelper.authenticate(activity, activity.getString(R.string.biometric_disable_title), new ActivityActionLambda(activity, 6), new ToastLambda(activity, 1));
            } else {
                activity.showLogoutConfirmation();
            }
            return true;
        }
        if (id == R.id.action_sync_now) {
            // The sync runs as a BackgroundTask on PendingMutationSync.executor rather than inside
            // this click handler.
            PendingMutationSync.executor.execute(new BackgroundTask(activity.getApplicationContext(), 1, new SyncLaunchLambda(activity, 1)));
            return true;
        }
        if (id == R.id.action_logout) {
            // CircularsCallback mode 1 calls MainActivity.logout on both a response and a failure,
            // so the local logout happens even when the server call fails.
            ApiClient.INSTANCE.get(activity).logout().enqueue(new CircularsCallback(activity, 1));
            return true;
        }
        return false;
    }
}
