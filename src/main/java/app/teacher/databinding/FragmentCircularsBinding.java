/*
 * Groups the views of the circulars screen under one object. There is no inflate or bind here, so
 * the caller passes views it has already found. The loading indicator is stored twice, so two
 * field names point at one widget.
 */
package app.teacher.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/** View binding of layout fragment_circulars (CircularsFragment). statusView is the name SyncCallback reads for loadingIndicator. */
public final class FragmentCircularsBinding implements ViewBinding {
    public final FrameLayout root;
    public final LinearLayout errorPanel;
    public final CircularProgressIndicator loadingIndicator;
    public final RecyclerView circularsList;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView errorText;
    /**
     * This field is not a constructor parameter: the constructor copies loadingIndicator into it,
     * so showing or hiding either field changes the same view.
     */
    public final CircularProgressIndicator statusView;

    public FragmentCircularsBinding(FrameLayout root, LinearLayout errorPanel, CircularProgressIndicator loadingIndicator,
            RecyclerView circularsList, SwipeRefreshLayout refreshLayout, TextView errorText) {
        this.root = root;
        this.errorPanel = errorPanel;
        this.loadingIndicator = loadingIndicator;
        this.circularsList = circularsList;
        this.refreshLayout = refreshLayout;
        this.errorText = errorText;
        this.statusView = loadingIndicator;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
