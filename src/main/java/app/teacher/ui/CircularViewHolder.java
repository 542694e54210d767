/*
 * Holds an ItemCircularBinding for one RecyclerView row; the binding's primary view, cast to
 * MaterialCardView, becomes the item view that RecyclerView recycles.
 */
package app.teacher.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.teacher.databinding.ItemCircularBinding;

public final class CircularViewHolder extends RecyclerView.ViewHolder {
    public final ItemCircularBinding binding;

    public CircularViewHolder(ItemCircularBinding binding) {
        super((MaterialCardView) binding.primary);
        this.binding = binding;
    }
}
