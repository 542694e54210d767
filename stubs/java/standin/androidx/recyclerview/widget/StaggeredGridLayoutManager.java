// Stand-in for androidx.recyclerview.widget.StaggeredGridLayoutManager's private member under its R8 name (E0 checkForGaps),
// for the library copy in app.teacher.ui.TaskRunnable.
package standin.androidx.recyclerview.widget;

public class StaggeredGridLayoutManager {
    public boolean E0() {
        return false;
    }
}
