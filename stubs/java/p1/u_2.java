// Stand-in for Material's com.google.android.material.textfield.PasswordToggleEndIconDelegate (package-private, R8-renamed p1.u).
package p1;

import android.widget.EditText;

public class u_2 {
    public EditText f;

    public void q() {
    }
}
