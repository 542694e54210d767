/*
 * Holds an ItemCardBinding for one RecyclerView row and uses the binding's root, cast to
 * MaterialCardView, as the row's item view.
 */
package app.teacher.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.teacher.databinding.ItemCardBinding;

public final class CardViewHolder2 extends RecyclerView.ViewHolder {
    public final ItemCardBinding binding;

    public CardViewHolder2(ItemCardBinding binding) {
        super((MaterialCardView) binding.root);
        this.binding = binding;
    }
}
