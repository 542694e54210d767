/*
 * Holds a roster row's card binding, whose present, absent and late chips ChipSelectionListener
 * kind 1 turns into P, A and L; the root must be a MaterialCardView.
 */
package app.teacher.ui;

import com.google.android.material.card.MaterialCardView;

import androidx.recyclerview.widget.RecyclerView;

import app.teacher.databinding.ItemResultBinding;

public final class StatusCardViewHolder extends RecyclerView.ViewHolder {
    public final ItemResultBinding binding;

    public StatusCardViewHolder(ItemResultBinding binding) {
        super((MaterialCardView) binding.root);
        this.binding = binding;
    }
}
