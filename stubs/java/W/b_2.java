// Stand-in for androidx.customview.view.AbsSavedState (R8-renamed W.b_2; j = EMPTY_STATE).
package W;

public class b_2 {
    /**
     * Starts null and can be reassigned, whereas AbsSavedState.EMPTY_STATE is a fixed non-null
     * instance.
     */
    public static b_2 j;
}
