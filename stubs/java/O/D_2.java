// Stand-in for androidx.core.view.ViewCompat.Api20Impl as renamed by R8 (O.D_2: c = requestApplyInsets), for library copies.
package O;

import android.view.View;

public final class D_2 {
    /**
     * Does nothing, so View.requestApplyInsets is never called.
     */
    public static void c(View view) {
    }
}
