/*
 * Holds the views of one leave-request row, with the card as its root. The constructor ignores its
 * kind argument.
 */
package app.binding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

/**
 * View binding of one leave-request row (item_leave). The trailing int of the constructor is the
 * layout kind of the merged binding the code was written against; only kind 1 exists here.
 */
public final class ItemLeaveBinding implements ViewBinding {
    public final MaterialCardView card;
    public final Chip statusChip;
    public final TextView datesText;
    public final TextView reasonText;
    public final TextView remarksText;
    public final TextView typeText;

    public ItemLeaveBinding(MaterialCardView card, Chip statusChip, TextView datesText, TextView reasonText,
            TextView remarksText, TextView typeText, int kind) {
        this.card = card;
        this.statusChip = statusChip;
        this.datesText = datesText;
        this.reasonText = reasonText;
        this.remarksText = remarksText;
        this.typeText = typeText;
    }

    @Override
    public MaterialCardView getRoot() {
        return card;
    }
}
