/*
 * Holds the views of the marks screen for MarksFragment and its callbacks; getRoot returns the
 * LinearLayout. The constructor takes twelve views and fills the alias fields with the same
 * objects, so the two or three names of a view always reach one widget.
 */
package app.databinding;

import android.widget.AutoCompleteTextView;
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
 * View binding of the marks screen (fragment_marks). Callers name some views twice: the save
 * button is actionButton/saveButton, the exam date dateInput/dateText, the term field
 * termDropdown/termsDropdown/termInput and the total marks field searchInput/totalMarksInput.
 */
public final class MarksBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialButton actionButton;
    public final MaterialButton saveButton;
    public final ChipGroup classChips;
    public final ChipGroup subjectChips;
    public final LinearLayout emptyLayout;
    public final TextInputEditText dateInput;
    public final TextInputEditText dateText;
    public final AutoCompleteTextView termDropdown;
    public final AutoCompleteTextView termsDropdown;
    public final AutoCompleteTextView termInput;
    public final TextInputEditText searchInput;
    public final TextInputEditText totalMarksInput;
    public final CircularProgressIndicator loadingIndicator;
    public final RecyclerView rosterRecycler;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView emptyText;

    public MarksBinding(LinearLayout root, MaterialButton actionButton, ChipGroup classChips, ChipGroup subjectChips,
            LinearLayout emptyLayout, TextInputEditText dateInput, AutoCompleteTextView termDropdown,
            TextInputEditText searchInput, CircularProgressIndicator loadingIndicator, RecyclerView rosterRecycler,
            SwipeRefreshLayout swipeRefresh, TextView emptyText) {
        this.root = root;
        this.actionButton = actionButton;
        // ApiCallback re-enables the button through saveButton, so this is the same button the
        // screen sets up as actionButton.
        this.saveButton = actionButton;
        this.classChips = classChips;
        this.subjectChips = subjectChips;
        this.emptyLayout = emptyLayout;
        this.dateInput = dateInput;
        // dateText and dateInput are one field, so reading the exam date through either name gives
        // the same text.
        this.dateText = dateInput;
        this.termDropdown = termDropdown;
        this.termsDropdown = termDropdown;
        // Three names share one dropdown; setting an adapter or text through any of them changes
        // the single term field.
        this.termInput = termDropdown;
        this.searchInput = searchInput;
        // totalMarksInput and searchInput are one field, so any listener attached under one name
        // also fires for edits made under the other.
        this.totalMarksInput = searchInput;
        this.loadingIndicator = loadingIndicator;
        this.rosterRecycler = rosterRecycler;
        this.swipeRefresh = swipeRefresh;
        this.emptyText = emptyText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
