// Stand-in for androidx.work.impl.constraints.trackers.BroadcastReceiverConstraintTracker (R8-renamed F0.a_2; f = onBroadcastReceive).
package F0;

import android.content.Intent;

public class a_2 extends f_2 {

    public void f(Intent intent) {
    }
}
