// Stand-in for androidx.work.impl.constraints.trackers.Trackers (R8-renamed H0.i; j batteryCharging, k batteryNotLow, l networkState, m storageNotLow; also WorkManagerTaskExecutor's m = mainThreadExecutor).
package H0;

public class i {
    public Object j;
    public Object k;
    public Object l;
    public Object m;
}
