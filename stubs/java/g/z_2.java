// Stand-in for androidx.appcompat.app.AppCompatDelegateImpl as renamed by R8 (g.z_2: t = window, D = action mode view, E = action mode popup, F = its show runnable, G = fade animator, C_3 = action mode, I = subdecor, H = updateStatusGuard), for library copies.
package g;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

public class z_2 {
    public Window t;
    public View D;
    public PopupWindow E;
    public Runnable F;
    public O.a0_2 G;
    public j.b_2 C_3;
    public ViewGroup I;

    public void H() {
    }
}
