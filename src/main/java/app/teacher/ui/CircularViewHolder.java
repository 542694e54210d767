package app.teacher.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.sync2.ApiCallbackHandler;

public final class CircularViewHolder extends RecyclerView.ViewHolder {
    public final ApiCallbackHandler binding;

    /**
     * The card in binding.primary becomes the item view, so it must be the row's root view.
     */
    public CircularViewHolder(ApiCallbackHandler binding) {
        super((MaterialCardView) binding.primary);
        this.binding = binding;
    }
}
