package app.teacher.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.binding.CardItemBinding;

public final class CardViewHolder2 extends RecyclerView.ViewHolder {
    public final CardItemBinding binding;

    /**
     * binding.card is passed as the item view, so it must be the row's root view.
     */
    public CardViewHolder2(CardItemBinding binding) {
        super((MaterialCardView) binding.card);
        this.binding = binding;
    }
}
