/*
 * Inflates the fee-defaulters screen and collects its seven required child views into one binding
 * with a FrameLayout root. Unlike the nested lookups elsewhere, inflate walks an array of ids in a
 * loop and fails at the first view that is missing. It then casts each slot to the type the
 * constructor expects. The view is never attached to the parent here, so attaching it is up to the
 * caller.
 */
package app.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lorvazo.teacherapp.R;

/** View binding of layout fragment_fee_defaulters (FeeDefaultersFragment). */
public final class FragmentFeeDefaultersBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView titleText;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView emptyView;
    public final LinearLayout errorView;
    public final TextView errorText;
    public final CircularProgressIndicator loadingIndicator;

    private FragmentFeeDefaultersBinding(FrameLayout root, TextView titleText, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh, TextView emptyView, LinearLayout errorView, TextView errorText,
            CircularProgressIndicator loadingIndicator) {
        this.root = root;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.errorText = errorText;
        this.loadingIndicator = loadingIndicator;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentFeeDefaultersBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.fragment_fee_defaulters, parent, false);
        // The order of the ids fixes what each index below means: views[0] is the title and
        // views[6] is the progress indicator. Adding a view means adding its id and its cast at
        // the same position.
        int[] ids = {R.id.tv_defaulters_title, R.id.rv_defaulters, R.id.swipe_refresh_defaulters, R.id.tv_defaulters_empty,
                R.id.defaulters_error, R.id.tv_defaulters_error, R.id.progress_defaulters};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            // The check runs inside the loop, so a layout missing both rv_defaulters and
            // progress_defaulters reports rv_defaulters, the earlier index.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // These casts rely on the layout. A view with the right id but another class throws
        // ClassCastException here, not the missing-view error.
        return new FragmentFeeDefaultersBinding((FrameLayout) view, (TextView) views[0], (RecyclerView) views[1],
                (SwipeRefreshLayout) views[2], (TextView) views[3], (LinearLayout) views[4], (TextView) views[5],
                (CircularProgressIndicator) views[6]);
    }
}
