package app.teacher.ui;

import com.google.android.material.card.MaterialCardView;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.MessageThreadBinding;

/**
 * Uses the same card binding as CardViewHolder. ChipSelectionListener reads its present, absent
 * and late chips.
 */
public final class StatusCardViewHolder extends RecyclerView.ViewHolder {
    public final MessageThreadBinding binding;

    public StatusCardViewHolder(MessageThreadBinding binding) {
        super((MaterialCardView) binding.root);
        this.binding = binding;
    }
}
