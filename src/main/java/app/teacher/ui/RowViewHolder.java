package app.teacher.ui;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.ChatBinding;
import kotlin.jvm.functions.Function1;

/**
 * Item view is the binding's row. Keeps the tap handler passed in as a Function1.
 */
public final class RowViewHolder extends RecyclerView.ViewHolder {
    public final ChatBinding binding;
    public final Function1 onTap;

    public RowViewHolder(ChatBinding binding, ResultHandler onTap) {
        super((LinearLayout) binding.row);
        this.binding = binding;
        this.onTap = onTap;
    }
}
