/*
 * Wraps a circular card and its two text views, put together by the caller from views it has
 * already found.
 */
package app.teacher.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of one circular row (item_circular): primary is the card, secondary the date and
 * tertiary the detail text. The trailing int is the merged binding's layout kind (2).
 */
public final class ItemCircularBinding implements ViewBinding {
    public final MaterialCardView root;
    public final MaterialCardView primary;
    public final TextView secondary;
    public final TextView tertiary;

    /**
     * root and primary are set to the same card object, and getRoot returns primary, so both name
     * the row's item view.
     */
    public ItemCircularBinding(MaterialCardView primary, TextView secondary, TextView tertiary, int kind) {
        this.root = primary;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public MaterialCardView getRoot() {
        return primary;
    }
}
