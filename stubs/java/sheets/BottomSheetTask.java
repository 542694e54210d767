// Stand-in for com.google.android.material.sidesheet.SideSheetBehavior.StateSettlingTracker (invented name sheets.BottomSheetTask).
package sheets;

public class BottomSheetTask {
    public boolean posted;
    public Object behavior;
    public int targetState;

    public void settleTo(int state) {
    }
}
