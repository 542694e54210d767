// Stand-in for an androidx.core.view.ViewCompat API-21 helper (R8-renamed O.F_2): m = getZ.
package O;

import android.view.View;

public final class F_2 {

    /**
     * Always 0, not the view's getZ().
     */
    public static float m(View view) {
        return 0f;
    }
}
