// Stand-in for androidx.constraintlayout.widget.ConstraintSet as renamed by R8 (y.n_2: c = mConstraints, d = fillFromAttributeList), for library copies.
package y;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

public class n_2 {
    public HashMap c = new HashMap();

    /**
     * Ignores attrs, while ConstraintSet fills the Constraint from them.
     */
    public static i d(Context context, AttributeSet attrs, boolean override) {
        return new i();
    }
}
