// Stand-in for androidx.work.impl.ExecutionListener (R8 name z0.ExecutionListener), for the library case of MultiTaskRunnable.
package z0;

public interface ExecutionListener {
    void onExecuted(H0.ExamResultInfo id, boolean needsReschedule);
}
