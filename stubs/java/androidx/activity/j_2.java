// Stand-in for androidx.activity.ComponentActivity.ReportFullyDrawnExecutorImpl (R8-renamed j_2; j = currentRunnable).
package androidx.activity;

public class j_2 {
    public Runnable j;
}
