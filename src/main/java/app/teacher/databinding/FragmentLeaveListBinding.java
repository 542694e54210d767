/*
 * Holds the views of the leave screen: the request form with two date inputs, a reason input and a
 * submit button, the chip group, and the list with its refresh, progress and error views. The
 * caller builds it from views it has already found. The constructor takes each date input once and
 * stores it in two fields.
 */
package app.teacher.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of the leave screen (fragment_leave_list). The date fields are also named
 * fromDateButton and toDateField by the code.
 */
public final class FragmentLeaveListBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialButton submitButton;
    public final ChipGroup chipGroup;
    public final LinearLayout errorLayout;
    public final TextInputEditText fromDateInput;
    /**
     * This field has no parameter of its own; it is always the same object as fromDateInput, so
     * setting text through either name changes the one field.
     */
    public final TextInputEditText fromDateButton;
    public final TextInputEditText reasonInput;
    public final TextInputEditText toDateInput;
    /**
     * The end date follows the same pairing: toDateField is always the toDateInput object.
     */
    public final TextInputEditText toDateField;
    public final CircularProgressIndicator progressIndicator;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView errorText;

    public FragmentLeaveListBinding(LinearLayout root, MaterialButton submitButton, ChipGroup chipGroup,
            LinearLayout errorLayout, TextInputEditText fromDateInput, TextInputEditText reasonInput,
            TextInputEditText toDateInput, CircularProgressIndicator progressIndicator, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh, TextView errorText) {
        this.root = root;
        this.submitButton = submitButton;
        this.chipGroup = chipGroup;
        this.errorLayout = errorLayout;
        this.fromDateInput = fromDateInput;
        this.fromDateButton = fromDateInput;
        this.reasonInput = reasonInput;
        this.toDateInput = toDateInput;
        this.toDateField = toDateInput;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.errorText = errorText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
