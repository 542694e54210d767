/*
 * Holds typed references to the login screen's views, so callers use fields instead of view
 * lookups. getRoot returns the ScrollView at the top of the layout. Every field is final and set
 * once in the constructor.
 */
package databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of the login screen (layout activity_login). The last constructor argument is the
 * layout kind; the login screen passes 0.
 */
public final class ActivityLoginBinding implements ViewBinding {
    public final ScrollView root;
    public final MaterialButton loginButton;
    public final TextInputEditText passwordInput;
    public final TextInputEditText schoolCodeInput;
    public final TextInputEditText usernameInput;
    public final CircularProgressIndicator progressIndicator;

    /**
     * The kind argument is accepted but not stored. Every other argument is assigned as given,
     * with no null check, so a null view only shows up when a caller uses that field.
     */
    public ActivityLoginBinding(ScrollView root, MaterialButton loginButton, TextInputEditText passwordInput,
            TextInputEditText schoolCodeInput, TextInputEditText usernameInput,
            CircularProgressIndicator progressIndicator, int kind) {
        this.root = root;
        this.loginButton = loginButton;
        this.passwordInput = passwordInput;
        this.schoolCodeInput = schoolCodeInput;
        this.usernameInput = usernameInput;
        this.progressIndicator = progressIndicator;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
