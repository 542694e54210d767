// Stand-in for androidx.core.view.WindowInsetsCompat.Impl (R8 name O.InsetsImpl), for the library copy in MessagesCallback.
package O;

public class InsetsImpl {
    public F.InsetValues getInsets(int typeMask) {
        return new F.InsetValues();
    }
}
