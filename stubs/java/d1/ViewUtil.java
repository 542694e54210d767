// Stand-in for com.google.android.material.internal.ViewUtils (R8 name d1.ViewUtil), for the library copy in MessagesCallback.
package d1;

import android.view.View;

public class ViewUtil {
    public static boolean isLayoutRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
