package app.teacher.ui;

import com.google.android.material.card.MaterialCardView;

import androidx.recyclerview.widget.RecyclerView;

import app.teacher.databinding.ChatBinding;

public final class DefaulterViewHolder extends RecyclerView.ViewHolder {

    public final ChatBinding binding;

    /**
     * The binding root must be a MaterialCardView, or this cast throws.
     */
    public DefaulterViewHolder(ChatBinding binding) {
        super((MaterialCardView) binding.root);
        this.binding = binding;
    }

}
