// Stand-in for BottomSheetBehavior.StateSettlingTracker as renamed by R8 (T0.d; b targetState, c isContinueSettlingRunnablePosted,
// e the behavior, a(int) continueSettlingToState), for the library copy in app.teacher.ui.TaskRunnable.
package T0;

public class d {
    public int b;
    public boolean c;
    public Object e;

    public void a(int targetState) {
    }
}
