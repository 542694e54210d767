// Stand-in for androidx.customview.widget.ViewDragHelper (invented name dragging.BottomSheetCallbacks).
package dragging;

public class BottomSheetCallbacks {

    public boolean continueSettling() {
        // Always false, as if settling had finished; the library returns true while the view is
        // still moving.
        return false;
    }
}
