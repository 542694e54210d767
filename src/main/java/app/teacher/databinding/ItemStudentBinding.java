/*
 * Creates or binds one student search row. inflate builds the layout without attaching it, adds it
 * to the parent when asked, and then bind looks up the name, initial and subtitle texts. The
 * binding is created only when all three exist. Otherwise bind throws a NullPointerException
 * naming the first missing id, checked in the order name, initial, subtitle. The row's root must
 * be a MaterialCardView.
 */
package app.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lorvazo.teacherapp.R;

/** View binding of one student search result row (item_student). */
public final class ItemStudentBinding implements ViewBinding {
    public final MaterialCardView root;
    public final TextView initial;
    public final TextView displayName;
    public final TextView subtitle;

    private ItemStudentBinding(MaterialCardView root, TextView initial, TextView displayName, TextView subtitle) {
        this.root = root;
        this.initial = initial;
        this.displayName = displayName;
        this.subtitle = subtitle;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }

    public static ItemStudentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the row's layout parameters be resolved
        // against the parent, while still returning the row itself for bind.
        View root = inflater.inflate(R.layout.item_student, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemStudentBinding bind(View rootView) {
        // Each lookup first moves id forward, so if student_initial is absent the message names
        // student_initial, even though student_display_name was found.
        int id = R.id.student_display_name;
        TextView displayName = ViewBindings.findChildViewById(rootView, id);
        if (displayName != null) {
            id = R.id.student_initial;
            TextView initial = ViewBindings.findChildViewById(rootView, id);
            if (initial != null) {
                id = R.id.student_subtitle;
                TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                if (subtitle != null) {
                    return new ItemStudentBinding((MaterialCardView) rootView, initial, displayName, subtitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
