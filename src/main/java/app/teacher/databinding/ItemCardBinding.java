/*
 * Binds the four text views of a message-thread card. There is no inflate method, so the caller
 * inflates item_card itself and passes the root to bind. The root must be a MaterialCardView
 * because bind casts it.
 */
package app.teacher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lorvazo.teacherapp.R;

/** View binding of one message-thread row (item_card): title, subtitle, time and the unread count. */
public final class ItemCardBinding implements ViewBinding {
    public final MaterialCardView root;
    public final TextView title;
    public final TextView subtitle;
    public final TextView time;
    public final TextView unread;

    private ItemCardBinding(MaterialCardView root, TextView title, TextView subtitle, TextView time, TextView unread) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.time = time;
        this.unread = unread;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }

    public static ItemCardBinding bind(View rootView) {
        // The lookups run in the order subtitle, time, title, unread, and id tracks the one in
        // progress, so the exception names the first view missing. All four views are required: if
        // even one is absent, no binding is returned.
        int id = R.id.card_subtitle;
        TextView subtitle = ViewBindings.findChildViewById(rootView, id);
        if (subtitle != null) {
            id = R.id.card_time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time != null) {
                id = R.id.card_title;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = R.id.card_unread;
                    TextView unread = ViewBindings.findChildViewById(rootView, id);
                    if (unread != null) {
                        return new ItemCardBinding((MaterialCardView) rootView, title, subtitle, time, unread);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
