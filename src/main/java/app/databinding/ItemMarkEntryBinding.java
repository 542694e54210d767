/*
 * Holds the views of one marks-entry row, with the card as its root. The constructor ignores its
 * kind argument.
 */
package app.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of one marks-entry row (item_mark_entry). The trailing int of the constructor is
 * the layout kind of the merged binding the code was written against; only kind 2 exists here.
 */
public final class ItemMarkEntryBinding implements ViewBinding {
    public final MaterialCardView card;
    public final TextInputEditText marksInput;
    public final TextView indexText;
    public final TextView nameText;
    public final TextView detailText;
    public final TextView gradeText;

    public ItemMarkEntryBinding(MaterialCardView card, TextInputEditText marksInput, TextView indexText, TextView nameText,
            TextView detailText, TextView gradeText, int kind) {
        this.card = card;
        this.marksInput = marksInput;
        this.indexText = indexText;
        this.nameText = nameText;
        this.detailText = detailText;
        this.gradeText = gradeText;
    }

    @Override
    public MaterialCardView getRoot() {
        return card;
    }
}
