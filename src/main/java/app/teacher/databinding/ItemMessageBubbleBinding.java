/*
 * Binds one chat message row. Its FrameLayout root holds a card with sender, text, time and image
 * views. bind finds each child by id in turn and returns the binding only when all five exist.
 * Otherwise it throws a NullPointerException that names the first one missing. There is no inflate
 * here, so the caller inflates the layout and passes its root.
 */
package app.teacher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lorvazo.teacherapp.R;

/** View binding of one chat bubble (item_message_bubble): a FrameLayout holding the bubble card. */
public final class ItemMessageBubbleBinding implements ViewBinding {
    public final FrameLayout root;
    public final MaterialCardView bubble;
    public final TextView sender;
    public final TextView text;
    public final TextView time;
    public final ImageView image;

    private ItemMessageBubbleBinding(FrameLayout root, MaterialCardView bubble, TextView sender, TextView text, TextView time,
            ImageView image) {
        this.root = root;
        this.bubble = bubble;
        this.sender = sender;
        this.text = text;
        this.time = time;
        this.image = image;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ItemMessageBubbleBinding bind(View rootView) {
        // id starts at the bubble card and moves forward before each lookup. So for a root that
        // has bubble but lacks bubble_image, the error names bubble_image.
        int id = R.id.bubble;
        MaterialCardView bubble = ViewBindings.findChildViewById(rootView, id);
        if (bubble != null) {
            id = R.id.bubble_image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = R.id.bubble_sender;
                TextView sender = ViewBindings.findChildViewById(rootView, id);
                if (sender != null) {
                    id = R.id.bubble_text;
                    TextView text = ViewBindings.findChildViewById(rootView, id);
                    if (text != null) {
                        id = R.id.bubble_time;
                        TextView time = ViewBindings.findChildViewById(rootView, id);
                        if (time != null) {
                            // The root must be a FrameLayout. A different top view fails this cast
                            // even when every child was found.
                            return new ItemMessageBubbleBinding((FrameLayout) rootView, bubble, sender, text, time, image);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
