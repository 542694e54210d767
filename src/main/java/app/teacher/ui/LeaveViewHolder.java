/*
 * Keeps the leave-request binding with its row, so an adapter can reach the row's views when it is
 * rebound without looking them up again.
 */
package app.teacher.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemLeaveBinding;

/**
 * A leave-request row of MultiTypeAdapter; the binding's card is the item view.
 */
public final class LeaveViewHolder extends RecyclerView.ViewHolder {
    public final ItemLeaveBinding binding;

    public LeaveViewHolder(ItemLeaveBinding binding) {
        super(binding.card);
        this.binding = binding;
    }
}
