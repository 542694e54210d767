package app.teacher.ui;

import android.util.LruCache;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.ChatBinding;

/**
 * Item view is the binding's frame. The bitmap cache is handed in by whoever creates the holder.
 */
public final class BitmapViewHolder extends RecyclerView.ViewHolder {
    public final ChatBinding binding;
    public final LruCache bitmaps;

    public BitmapViewHolder(ChatBinding binding, LruCache bitmaps) {
        super((FrameLayout) binding.frame);
        this.binding = binding;
        this.bitmaps = bitmaps;
    }
}
