/*
 * Holds the views of a result group header: a chevron image, a linear progress bar, and the
 * percentage, title and total texts, with a LinearLayout root. The caller puts it together from
 * existing views, and it adds no logic of its own, so whatever fills the header decides the
 * progress value and the text of each field.
 */
package app.teacher.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * View binding of a result group header (item_result_header): chevron, progress bar, percentage,
 * title and total.
 */
public final class ItemResultHeaderBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView chevron;
    public final LinearProgressIndicator progress;
    public final TextView percent;
    public final TextView title;
    public final TextView total;

    public ItemResultHeaderBinding(LinearLayout root, ImageView chevron, LinearProgressIndicator progress,
            TextView percent, TextView title, TextView total) {
        this.root = root;
        this.chevron = chevron;
        this.progress = progress;
        this.percent = percent;
        this.title = title;
        this.total = total;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
