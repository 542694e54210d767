package app.widget;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

/** View binding of layout fragment_attendance (AttendanceFragment). */
public final class FragmentAttendanceBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialButton leftButton;
    public final MaterialButton rightButton;
    /** The listeners call rightButton (btn_save) saveButton. */
    public final MaterialButton saveButton;
    public final ChipGroup classChips;
    public final TextView absentCount;
    public final TextView lateCount;
    public final TextView presentCount;
    public final TextView totalCount;
    public final LinearLayout emptyLayout;
    public final TextInputEditText dateInput;
    /** The listeners call dateInput dateText. */
    public final TextInputEditText dateText;
    public final CircularProgressIndicator loadingIndicator;
    public final RecyclerView rosterRecycler;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView emptyText;

    public FragmentAttendanceBinding(LinearLayout root, MaterialButton leftButton, MaterialButton rightButton, ChipGroup classChips,
            TextView absentCount, TextView lateCount, TextView presentCount, TextView totalCount, LinearLayout emptyLayout,
            TextInputEditText dateInput, CircularProgressIndicator loadingIndicator, RecyclerView rosterRecycler,
            SwipeRefreshLayout swipeRefresh, TextView emptyText) {
        this.root = root;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.saveButton = rightButton;
        this.classChips = classChips;
        this.absentCount = absentCount;
        this.lateCount = lateCount;
        this.presentCount = presentCount;
        this.totalCount = totalCount;
        this.emptyLayout = emptyLayout;
        this.dateInput = dateInput;
        this.dateText = dateInput;
        this.loadingIndicator = loadingIndicator;
        this.rosterRecycler = rosterRecycler;
        this.swipeRefresh = swipeRefresh;
        this.emptyText = emptyText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
