/*
 * Recycler view holder that uses the item-record binding's card as its item view and keeps the
 * binding for filling the row.
 */
package app.teacher.ui;

import com.google.android.material.card.MaterialCardView;
import app.teacher.databinding.ItemRecordBinding;

public final class ThreadViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ItemRecordBinding binding;

    public ThreadViewHolder(ItemRecordBinding binding) {
        super((MaterialCardView) binding.card);
        this.binding = binding;
    }
}
