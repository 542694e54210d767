/*
 * Wraps any view binding whose root is a MaterialCardView; any other root type fails with
 * ClassCastException in the constructor.
 */
package app.teacher.ui;

import com.google.android.material.card.MaterialCardView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final ViewBinding binding;

    public CardViewHolder(ViewBinding binding) {
        super((MaterialCardView) binding.getRoot());
        this.binding = binding;
    }
}
