// Stand-in for androidx.work.impl.constraints.controllers.ConstraintController (tracker = its ConstraintTracker: lock, listeners, state, readSystemState, startTracking), for library copies.
package app.flow;

import java.util.LinkedHashSet;

public class SpecMatcher {
    public Tracker tracker;

    public abstract static class Tracker {
        public final Object lock = new Object();
        public final LinkedHashSet listeners = new LinkedHashSet();
        public Object state;

        public abstract Object getInitialState();

        public abstract void startTracking();
    }
}
