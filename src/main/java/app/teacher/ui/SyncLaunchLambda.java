/*
 * Three-argument callback that reports failed saves on MainActivity, using only the third argument
 * as the count. Type 0 then refreshes the offline banner. Any other type then checks whether a
 * data sync is due and passes the type-5 ActivityActionLambda on.
 */
package app.teacher.ui;

import com.lorvazo.teacherapp.ui.MainActivity;

import java.io.Serializable;
import java.util.concurrent.ExecutorService;

import app.sync.DataSync;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SyncLaunchLambda extends Lambda implements kotlin.jvm.functions.Function3 {
    public final int type;
    public final MainActivity activity;

    public SyncLaunchLambda(MainActivity mainActivity, int i2) {
        super(3);
        this.type = i2;
        this.activity = mainActivity;
    }

    @Override // S1.q_2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((Number) obj).intValue();
        ((Number) obj2).intValue();
        int intValue = ((Number) obj3).intValue();
        Unit unit = Unit.INSTANCE;
        MainActivity activity = this.activity;
        switch (this.type) {
            case 0:
                MainActivity.showFailedSavesToast(activity, intValue);
                activity.updateOfflineBanner();
                return unit;
            default:
                MainActivity.showFailedSavesToast(activity, intValue);
                ExecutorService executor = DataSync.executor;
                // The true argument differs from the false used by ActivityActionLambda case 2.
                // Type 5 queues the data-sync task whose completion shows the notification.
                DataSync.syncIfDue(activity, true, new ActivityActionLambda(activity, 5));
                return unit;
        }
    }
}
