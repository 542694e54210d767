// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior's private members under their R8 names
// (w insetTop, o/p/q paddingBottom/Left/RightSystemWindowInsets, v insetBottom, s/t/u marginLeft/Right/TopSystemWindowInsets,
// m gestureInsetBottom, I() updatePeekHeight), for the library copy in MessagesCallback.
package standin.com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    public int w;
    public boolean o;
    public int v;
    public boolean p;
    public boolean q;
    public boolean s;
    public boolean t;
    public boolean u;
    public int m;

    public void I() {
    }

    // M viewDragHelper, L state, C(int) setStateInternal (g4: app.teacher.ui.TaskRunnable case 1).
    public X.e_2 M;
    public int L;

    public void C(int state) {
    }
}
