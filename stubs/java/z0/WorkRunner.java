// Stand-in for androidx.work.impl.WorkerWrapper (R8 name z0.WorkRunner; workSpec), for the library case of MultiTaskRunnable.
package z0;

public class WorkRunner {
    public H0.o workSpec;
}
