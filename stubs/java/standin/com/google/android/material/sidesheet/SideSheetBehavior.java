// Stand-in for com.google.android.material.sidesheet.SideSheetBehavior as R8 left it (i viewDragHelper, h state, r setStateInternal).
package standin.com.google.android.material.sidesheet;

public class SideSheetBehavior {
    public dragging.BottomSheetCallbacks i;
    public int h;

    public void r(int state) {
    }
}
