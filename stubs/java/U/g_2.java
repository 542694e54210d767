// Stand-in for androidx.core.widget.ListViewAutoScrollHelper as renamed by R8 (U.g_2; i scroller, k target view, y list,
// u needsReset, v needsCancel, w animating, e() shouldAnimate), for the library copy in app.teacher.ui.TaskRunnable.
package U;

import android.view.View;
import android.widget.ListView;

public class g_2 {
    public a_2 i;
    public View k;
    public ListView y;
    public boolean u;
    public boolean v;
    public boolean w;

    public boolean e() {
        return false;
    }
}
