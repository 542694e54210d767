// Stand-in for androidx.core.view.WindowInsetsCompat (R8-renamed O.x0; a = impl, d = getSystemWindowInsetTop).
package O;

public class x0 {
    public v0_2 a;

    public int d() {
        return 0;
    }
}
