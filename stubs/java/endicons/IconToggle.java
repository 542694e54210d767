// Stand-in for com.google.android.material.textfield.ClearTextEndIconDelegate (invented name endicons.IconToggle).
package endicons;

public class IconToggle {

    public void setActive(boolean active) {
    }
}
