/*
 * Holds an ItemRecordBinding together with a one-argument Kotlin function, and uses the binding's
 * card view as the row's item view; both are public fields so binding code can read them.
 */
package app.teacher.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.teacher.databinding.ItemRecordBinding;
import kotlin.jvm.functions.Function1;

public final class ClickableCardViewHolder extends RecyclerView.ViewHolder {
    public final ItemRecordBinding binding;
    public final Function1 onClick;

    public ClickableCardViewHolder(ItemRecordBinding binding, Function1 onClick) {
        super((MaterialCardView) binding.card);
        this.binding = binding;
        this.onClick = onClick;
    }

}
