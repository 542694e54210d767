/*
 * Recycler view holder for a fee record card. It keeps the row binding and the callback that
 * ItemClickListener mode 0 calls with the row's FeeRecord.
 */
package app.teacher.ui;

import com.google.android.material.card.MaterialCardView;
import app.teacher.databinding.FeeRecordBinding;

/**
 * Fee record card holder carrying a per-row click callback.
 */
public final class ClickableCardHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final FeeRecordBinding binding;

    public final S1.l_2 onClick;

    public ClickableCardHolder(FeeRecordBinding binding, S1.l_2 onClick) {
        super((MaterialCardView) binding.root);
        this.binding = binding;
        this.onClick = onClick;
    }
}
