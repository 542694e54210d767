/*
 * Holds one attendance-history card with its type chip, date text and times text. The caller
 * builds it from views it already has, and the card is the root.
 */
package app.teacher.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

/**
 * View binding of one attendance-history row (item_record). The trailing int is the merged
 * binding's layout kind (3).
 */
public final class ItemRecordBinding implements ViewBinding {
    public final MaterialCardView card;
    public final Chip typeChip;
    public final TextView dateText;
    public final TextView timesText;

    /**
     * getRoot returns the card given as the first argument here.
     */
    public ItemRecordBinding(MaterialCardView card, Chip typeChip, TextView dateText, TextView timesText, int kind) {
        this.card = card;
        this.typeChip = typeChip;
        this.dateText = dateText;
        this.timesText = timesText;
    }

    @Override
    public MaterialCardView getRoot() {
        return card;
    }
}
