// Stand-in for Material's com.google.android.material.textfield.ClearTextEndIconDelegate (package-private, R8-renamed p1.d).
package p1;

import android.widget.EditText;

public class d {
    public EditText i;

    public void q() {
    }
}
