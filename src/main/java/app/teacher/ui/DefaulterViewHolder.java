/*
 * Holds the view binding of one fee-defaulter card plus the class label; the card's root view
 * becomes the holder's item view.
 */
package app.teacher.ui;

import com.google.android.material.card.MaterialCardView;

import androidx.recyclerview.widget.RecyclerView;

import app.teacher.databinding.ItemFeeDefaulterBinding;

public final class DefaulterViewHolder extends RecyclerView.ViewHolder {

    public final ItemFeeDefaulterBinding binding;
    public final String classLabel;

    public DefaulterViewHolder(ItemFeeDefaulterBinding binding, String classLabel) {
        super((MaterialCardView) binding.root);
        this.binding = binding;
        this.classLabel = classLabel;
    }

}
