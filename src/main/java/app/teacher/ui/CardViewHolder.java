package app.teacher.ui;

import com.google.android.material.card.MaterialCardView;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.MessageThreadBinding;

/**
 * Item view is the binding's card. The binding is kept for filling the card later.
 */
public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final MessageThreadBinding binding;

    public CardViewHolder(MessageThreadBinding binding) {
        super((MaterialCardView) binding.root);
        this.binding = binding;
    }
}
