package app.widget;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of the message-thread list screen (fragment_message_threads): titleText is the
 * retention notice, errorText the empty/error message. The trailing int of the constructor is
 * the merged binding's layout kind (2). swipeRefresh, statusView and emptyText are the names
 * SyncCallback reads for refresh, titleText and errorText.
 */
public final class FragmentMessageThreadsBinding implements ViewBinding {
    public final FrameLayout root;
    public final MaterialButton button;
    public final RecyclerView recycler;
    public final SwipeRefreshLayout refresh;
    public final TextView errorText;
    public final TextView titleText;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView statusView;
    public final TextView emptyText;

    public FragmentMessageThreadsBinding(FrameLayout root, MaterialButton button, RecyclerView recycler, SwipeRefreshLayout refresh,
            TextView errorText, TextView titleText, int kind) {
        this.root = root;
        this.button = button;
        this.recycler = recycler;
        this.refresh = refresh;
        this.errorText = errorText;
        this.titleText = titleText;
        this.swipeRefresh = refresh;
        this.statusView = titleText;
        this.emptyText = errorText;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
