// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout as R8 left it (B WIDGET_PACKAGE_NAME, C CONSTRUCTOR_PARAMS, D_3 sConstructors, v mLastInsets, w mDrawStatusBarBackground).
package standin.androidx.coordinatorlayout.widget;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public static String B;
    public static Class[] C;
    public static ThreadLocal D_3;
    public O.x0 v;
    public boolean w;

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
