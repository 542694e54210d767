/*
 * Holds every view of the dashboard as a final field, each assigned once in the constructor.
 * getRoot returns the root with its narrowed SwipeRefreshLayout type.
 */
package app.teacher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the dashboard layout (fragment_home). The root is the SwipeRefreshLayout, also
 * kept as refreshLayout and swipeRefresh.
 */
public final class DashboardBinding implements ViewBinding {
    public final SwipeRefreshLayout root;
    public final LinearLayout classesContainer;
    public final View circularsBadge;
    public final View messagesBadge;
    /**
     * navCard0 to navCard6 are told apart only by their index; nothing here ties an index to a
     * destination.
     */
    public final LinearLayout navCard0;
    public final LinearLayout navCard1;
    public final LinearLayout navCard2;
    public final LinearLayout navCard3;
    public final LinearLayout navCard4;
    public final LinearLayout navCard5;
    public final LinearLayout navCard6;
    /**
     * refreshLayout and swipeRefresh always hold the same object, both set from the refreshLayout
     * argument. root comes from its own argument and is that same view only if the caller passes
     * it twice.
     */
    public final SwipeRefreshLayout refreshLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView avatarText;
    public final TextView classCountText;
    public final TextView classesEmpty;
    public final TextView nameText;
    public final TextView roleText;

    /**
     * There is no swipeRefresh parameter. The seventeen arguments map to fields by position, so
     * swapping two arguments of the same type, such as two nav cards, still compiles but binds the
     * wrong views.
     */
    public DashboardBinding(SwipeRefreshLayout root, LinearLayout classesContainer, View circularsBadge, View messagesBadge,
            LinearLayout navCard0, LinearLayout navCard1, LinearLayout navCard2, LinearLayout navCard3,
            LinearLayout navCard4, LinearLayout navCard5, LinearLayout navCard6, SwipeRefreshLayout refreshLayout,
            TextView avatarText, TextView classCountText, TextView classesEmpty, TextView nameText, TextView roleText) {
        this.root = root;
        this.classesContainer = classesContainer;
        this.circularsBadge = circularsBadge;
        this.messagesBadge = messagesBadge;
        this.navCard0 = navCard0;
        this.navCard1 = navCard1;
        this.navCard2 = navCard2;
        this.navCard3 = navCard3;
        this.navCard4 = navCard4;
        this.navCard5 = navCard5;
        this.navCard6 = navCard6;
        this.refreshLayout = refreshLayout;
        this.swipeRefresh = refreshLayout;
        this.avatarText = avatarText;
        this.classCountText = classCountText;
        this.classesEmpty = classesEmpty;
        this.nameText = nameText;
        this.roleText = roleText;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        // The covariant return type lets callers use the refresh methods on the root without a
        // cast.
        return root;
    }
}
