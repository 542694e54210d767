/*
 * Holds the views of the student lookup layout as mutable fields that start null and are set after
 * construction, so no reader can assume a given view is present. Only kind is fixed when the
 * object is built.
 */
package app.teacher.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of layout fragment_staff_lookup (the student lookup screen, StudentLookupFragment), set one
 * by one when the layout is inflated.
 */
public final class FragmentStaffLookupBinding {
    public final int kind;
    public Chip attendanceChip;
    public ChipGroup chipGroup;
    public LinearLayout messageLayout;
    public TextInputEditText searchInput;
    public CircularProgressIndicator progressIndicator;
    public RecyclerView attendanceList;
    public RecyclerView placeholderList;
    public LinearLayout contentLayout;
    /**
     * refreshLayout and swipeRefresh are separate fields with nothing linking them, so whoever
     * fills the binding must set both for either name to work.
     */
    public SwipeRefreshLayout refreshLayout;
    /** The records callback calls refreshLayout swipeRefresh. */
    public SwipeRefreshLayout swipeRefresh;
    public TextView searchButton;
    public TextView messageText;
    public TextView titleText;

    public FragmentStaffLookupBinding(int kind) {
        this.kind = kind;
    }
}
