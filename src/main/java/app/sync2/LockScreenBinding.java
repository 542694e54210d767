/*
 * Holds the lock screen's root layout, its two buttons and its status text as final fields, each
 * set once in the constructor. getRoot returns the same LinearLayout that was passed in as root.
 */
package app.sync2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the lock screen (layout activity_lock).
 */
public final class LockScreenBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button primary;
    public final Button secondary;
    public final TextView statusText;

    public LockScreenBinding(LinearLayout root, Button primary, Button secondary, TextView statusText) {
        this.root = root;
        this.primary = primary;
        this.secondary = secondary;
        this.statusText = statusText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
