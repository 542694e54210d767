// Stand-in for ConstraintController$track$1$1 of androidx.work (removes the listener from the tracker), for library copies.
package app.flow;

public class RefreshListener {
    public RefreshListener(SpecMatcher holder, StateListener listener) {
    }
}
