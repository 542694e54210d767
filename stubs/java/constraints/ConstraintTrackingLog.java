// Stand-in for androidx.work.impl.workers.ConstraintTrackingWorkerKt (invented name constraints.ConstraintTrackingLog): TAG.
package constraints;

public class ConstraintTrackingLog {
    public static String TAG;
}
