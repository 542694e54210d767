// Stand-in for androidx.work.impl.constraints.trackers.ConstraintTracker (R8-renamed F0.f_2; a = readSystemState).
package F0;

public class f_2 {

    /**
     * Always null, unlike the library's read of the system state.
     */
    public Object a() {
        return null;
    }
}
