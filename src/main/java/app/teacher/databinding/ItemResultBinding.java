/*
 * One binding type serves two card layouts. Most child fields are therefore typed as plain View,
 * and callers cast them according to the layout they built. The constructor fills the generic
 * fields once, then sets three roster names to the same objects, so the present, absent and late
 * chips can be reached by either name.
 */
package app.teacher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding shared by two card layouts of ResultsAdapter. Roster row (item_attendance_row):
 * chipStatus = absent chip, group = ChipGroup, badge = late chip, detail = present chip, subtitle
 * = father/RFID line, title = name, value = serial. Result card (item_result_row): chipStatus =
 * status chip, group = progress bar, badge = subject, detail = session and date, subtitle = grade,
 * title = marks, value = percentage.
 */
public final class ItemResultBinding implements ViewBinding {
    public final MaterialCardView root;
    public final MaterialCardView card;
    public final View chipStatus;
    /**
     * In one layout this is a ChipGroup and in the other a progress bar, hence the View type.
     * Casting it to the type of the other layout throws ClassCastException.
     */
    public final View group;
    public final View badge;
    public final View detail;
    public final TextView subtitle;
    public final TextView title;
    public final TextView value;
    /** Roster row aliases read by ChipSelectionListener: present = detail, absent = chipStatus, late = badge. */
    public final View presentChip;
    public final View absentChip;
    public final View lateChip;

    public ItemResultBinding(MaterialCardView card, View chipStatus, View group, View badge, View detail,
            TextView subtitle, TextView title, TextView value) {
        // root and card are always the same object.
        this.root = card;
        this.card = card;
        this.chipStatus = chipStatus;
        this.group = group;
        this.badge = badge;
        this.detail = detail;
        this.subtitle = subtitle;
        this.title = title;
        this.value = value;
        this.presentChip = detail;
        this.absentChip = chipStatus;
        this.lateChip = badge;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }
}
