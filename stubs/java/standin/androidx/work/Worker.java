// Stand-in for androidx.work.Worker's members under their R8 names (f doWork, m mFuture), for the library copy in app.teacher.ui.TaskRunnable.
package standin.androidx.work;

public class Worker {
    public J0.k_2 m;

    public y0.p_2 f() {
        return null;
    }
}
