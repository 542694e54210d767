/*
 * Base for trackers that keep one shared state value and notify registered listeners when it
 * changes. Subclasses supply the initial state and start and stop tracking; setState, guarded by
 * the lock, stores a new value and queues a notification task on the task executor.
 */
package app.constraints;

import android.content.Context;

import T1.i;

import java.util.LinkedHashSet;
import java.util.List;

public abstract class BaseConstraintTracker {
    public final Context appContext;
    /**
     * Starts as null, so the first setState call always stores and notifies, even when the new
     * value is null.
     */
    public Object state;
    public final Object lock;
    public final LinkedHashSet listeners;
    public final H0.i taskExecutor;

    public BaseConstraintTracker(Context context, H0.i taskExecutor) {
        i.e(taskExecutor, "taskExecutor");
        this.taskExecutor = taskExecutor;
        Context applicationContext = context.getApplicationContext();
        i.d(applicationContext, "context.applicationContext");
        this.appContext = applicationContext;
        this.lock = new Object();
        this.listeners = new LinkedHashSet();
    }

    public abstract Object getInitialState();

    public abstract void startTracking();

    public abstract void stopTracking();

    // Stores a changed state and notifies a snapshot of the listeners on the task executor.
    public final void setState(Object newState) {
        synchronized (this.lock) {
            Object current = this.state;
            // Example: with state "A", setState("A") does nothing while setState("B") notifies;
            // comparison uses equals, not identity.
            if (current == null || !current.equals(newState)) {
                this.state = newState;
                List listenersSnapshot = H1.j_2.z0(this.listeners);
                K.b_2 executor = (K.b_2) this.taskExecutor.m;
                A0.e_2 notifyTask = new A0.e_2(listenersSnapshot, 7, this);
                executor.execute(notifyTask);
            }
        }
    }
}
