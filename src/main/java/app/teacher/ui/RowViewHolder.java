/*
 * Holds a result header row's binding together with the callback to run when the row is tapped,
 * which is the ResultHandler passed in; the root view must be a LinearLayout.
 */
package app.teacher.ui;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.teacher.databinding.ItemResultHeaderBinding;
import kotlin.jvm.functions.Function1;

public final class RowViewHolder extends RecyclerView.ViewHolder {
    public final ItemResultHeaderBinding binding;
    public final Function1 onTap;

    public RowViewHolder(ItemResultHeaderBinding binding, ResultHandler onTap) {
        super((LinearLayout) binding.root);
        this.binding = binding;
        this.onTap = onTap;
    }
}
