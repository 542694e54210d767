// Stand-in for com.google.android.material.behavior.SwipeDismissBehavior as R8 left it (d swipeDirection, r canSwipeDismissView).
package standin.com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    public int d;

    public boolean r(View view) {
        // Always false; the library's default is true.
        return false;
    }
}
