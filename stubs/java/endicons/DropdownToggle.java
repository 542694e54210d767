// Stand-in for com.google.android.material.textfield.DropdownMenuEndIconDelegate (invented name endicons.DropdownToggle).
package endicons;

import android.widget.AutoCompleteTextView;

public class DropdownToggle {
    public AutoCompleteTextView textView;
    public boolean popupShowing;

    public void setActive(boolean active) {
    }
}
