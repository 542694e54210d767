// Stand-in for androidx.core.view.ContentInfoCompat (R8-renamed O.f_2).
package O;

public class f_2 {

    public f_2(e_2 compat) {
    }
}
