/*
 * TAG is built once, at class load, from a prefixed tag name. createTracker checks its arguments
 * and gets an object from a2.v_2.b. It uses that object and the dispatcher to start a
 * MatchingSpecsFlow built from the tracker, work spec and listener, then returns the object to the
 * caller.
 */
package app.database;

import H0.o;

public abstract class ConstraintsTrackerHelper {
    public static final String TAG;

    static {
        String tag = y0.r_2.f("WorkConstraintsTracker");
        T1.i.d(tag, "tagWithPrefix(\"WorkConstraintsTracker\")");
        TAG = tag;
    }

    public static final a2.k_2 createTracker(app.widget.DelegateHolder tracker, app.sync2.DeferredTarget workSpec, a2.r_2 dispatcher, ConstraintListener listener) {
        T1.i.e(tracker, "<this>");
        T1.i.e(dispatcher, "dispatcher");
        T1.i.e(listener, "listener");
        a2.S_2 job = a2.v_2.b();
        a2.v_2.i(a2.v_2.a(q2.l_2.G(dispatcher, job)), new MatchingSpecsFlow(tracker, workSpec, listener, null));
        return job;
    }
}
