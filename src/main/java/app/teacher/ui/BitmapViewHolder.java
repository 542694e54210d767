/*
 * Holds a message bubble's binding plus the LruCache of bitmaps passed in, so holders built with
 * the same cache share its entries; the binding's root must be a FrameLayout.
 */
package app.teacher.ui;

import android.util.LruCache;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.teacher.databinding.ItemMessageBubbleBinding;

public final class BitmapViewHolder extends RecyclerView.ViewHolder {
    public final ItemMessageBubbleBinding binding;
    public final LruCache bitmaps;

    public BitmapViewHolder(ItemMessageBubbleBinding binding, LruCache bitmaps) {
        super((FrameLayout) binding.root);
        this.binding = binding;
        this.bitmaps = bitmaps;
    }
}
