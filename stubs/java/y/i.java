// Stand-in for androidx.constraintlayout.widget.ConstraintSet.Constraint as renamed by R8 (y.i: a = mViewId, b..e = propertySet, motion, layout, transform, f = mCustomConstraints), for library copies.
package y;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

public class i {
    public int a;
    public final Part b = new Part();
    public final Part c = new Part();
    public final Layout d = new Layout();
    public final Part e = new Part();
    public HashMap f = new HashMap();

    public static class Part {
        /**
         * Reads no attributes, unlike the ConstraintSet parts, which load theirs from attrs.
         */
        public void a(Context context, AttributeSet attrs) {
        }
    }

    public static class Layout extends Part {
        public boolean a;
        public int h0;
    }
}
