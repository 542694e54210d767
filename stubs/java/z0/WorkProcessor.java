// Stand-in for androidx.work.impl.Processor (R8 name z0.WorkProcessor), for the library case of MultiTaskRunnable.
package z0;

public class WorkProcessor {
    public static final String TAG = "Processor";
    public final Object lock = new Object();
    public Object listeners = new java.util.ArrayList();

    public Object findWorker(String workId) {
        return null;
    }

    public void removeWorker(String workId) {
    }
}
