/*
 * Retrofit callback with two modes chosen at construction. Mode 0 handles a circulars response: it
 * compares the chosen circular's id with the last id stored for the current user. When the new id
 * is higher, it shows an unread badge in the toolbar menu. Any other mode treats both a response
 * and a failure as a cue to call MainActivity.logout, so the local logout runs whatever the server
 * replies.
 */
package app.teacher.ui;

import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.View;
import android.content.Context;

import com.google.android.material.appbar.MaterialToolbar;
import com.lorvazo.teacherapp.model.Circular;
import com.lorvazo.teacherapp.model.CircularsResponse;
import com.lorvazo.teacherapp.ui.MainActivity;
import app.teacher.util.AppUtils;

import java.util.List;

public final class CircularsCallback implements retrofit2.Callback {
    public final int switchId;

    public final MainActivity activity;

    public CircularsCallback(MainActivity activity, int sw) {
        this.switchId = sw;
        this.activity = activity;
    }

    @Override
    public final void onResponse(retrofit2.Call call, retrofit2.Response response) {
        switch (this.switchId) {
            case 0: {
                CircularsResponse body = (CircularsResponse) response.body();
                if (body != null) {
                    List list = body.getCirculars();
                    if (list != null) {
                        // A null body, a null list or a null result from H1.j_2.t0 each end the
                        // call without touching the badge.
                        Circular circular = (Circular) H1.j_2.t0(list);
                        if (circular != null) {
                            int circularId = circular.getId();
                            MainActivity activity = this.activity;
                            SharedPreferences sharedPreferences = activity.getSharedPreferences("teacher_app_prefs", Context.MODE_PRIVATE);
                            // A null user key leaves the suffix empty. With no stored value, the
                            // default 0 lets any positive id show the badge. For example, stored
                            // 12 and new 15 shows it, but new 12 does not.
                            String userKey = AppUtils.currentUserKey(activity);
                            // show the unread badge when a newer circular than the last seen one exists
                            if (circularId > sharedPreferences.getInt("last_seen_circular_id|".concat(userKey == null ? "" : userKey), 0)) {
                                View badge = null;
                                // Each lookup can return null, and a missing menu item, action
                                // view or badge view leaves the badge as it was.
                                MenuItem menuItem = ((MaterialToolbar) activity.binding.toolbar).getMenu().findItem(2131296316);
                                if (menuItem != null) {
                                    View actionView = menuItem.getActionView();
                                    if (actionView != null) {
                                        badge = actionView.findViewById(2131296454);
                                    }
                                }
                                if (badge != null) {
                                    badge.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
                return;
            }
            default: {
                MainActivity.logout(this.activity);
                return;
            }
        }
    }

    @Override
    public final void onFailure(retrofit2.Call call, Throwable error) {
        // In mode 0 a failed request is ignored, so the badge keeps its current state.
        switch (this.switchId) {
            case 0: {
                return;
            }
            default: {
                MainActivity.logout(this.activity);
                return;
            }
        }
    }
}
