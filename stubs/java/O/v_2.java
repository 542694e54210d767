// Stand-in for androidx.core.view.SoftwareKeyboardControllerCompat.Impl30 (R8-renamed O.v_2; k view, l insetsController).
package O;

import android.view.View;
import android.view.WindowInsetsController;

public class v_2 {
    public View k;
    public WindowInsetsController l;

    public v_2(int kind, View view) {
    }
}
