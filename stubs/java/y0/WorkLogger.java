// Stand-in for androidx.work.Logger (R8 name y0.WorkLogger), for the library case of MultiTaskRunnable.
package y0;

public class WorkLogger {
    public static WorkLogger get() {
        return new WorkLogger();
    }

    public void debug(String tag, String message) {
    }
}
