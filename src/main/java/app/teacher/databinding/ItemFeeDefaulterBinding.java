/*
 * Holds the views of one fee-defaulter card, including its call button, along with an int passed
 * in by the creator. The caller builds it from existing views, and the card serves as its root.
 */
package app.teacher.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/** View binding of layout item_fee_defaulter (one row of DefaulterAdapter). */
public final class ItemFeeDefaulterBinding implements ViewBinding {
    public final MaterialCardView root;
    public final MaterialButton callButton;
    public final TextView nameView;
    public final TextView subtitleView;
    public final TextView amountView;
    public final TextView statusView;
    /**
     * An int given by the creator and kept unchanged; nothing in this class reads it.
     */
    public final int kind;

    public ItemFeeDefaulterBinding(MaterialCardView root, MaterialButton callButton, TextView nameView, TextView subtitleView,
            TextView amountView, TextView statusView, int kind) {
        this.root = root;
        this.callButton = callButton;
        this.nameView = nameView;
        this.subtitleView = subtitleView;
        this.amountView = amountView;
        this.statusView = statusView;
        this.kind = kind;
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return root;
    }
}
