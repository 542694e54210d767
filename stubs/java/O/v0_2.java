// Stand-in for androidx.core.view.WindowInsetsCompat.Impl (R8-renamed O.v0_2; m = isConsumed).
package O;

public class v0_2 {

    public boolean m() {
        return false;
    }
}
