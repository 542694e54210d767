// Stand-in for androidx.work.impl.workers.ConstraintTrackingWorker as R8 left it (j workerParameters, i_2 appContext, m params, n lock, o areConstraintsUnmet, p future, q delegate).
package standin.androidx.work.impl.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import java.util.Map;
import java.util.concurrent.Executor;

public class ConstraintTrackingWorker implements app.database.ConstraintListener {
    public Params j;
    public Context i_2;
    public WorkerParameters m;
    public Object n;
    public boolean o;
    public futures.SettableResult p;
    public work.DelegateWorker q;

    // WorkerParameters: a id, b inputData, c backgroundExecutor, e workerFactory.
    public static class Params {
        public Object a;
        public Data b;
        public Executor c;
        public work.WorkerCreator e;
    }

    // androidx.work.Data: a = its values map.
    public static class Data {
        public Map a;
    }

    @Override
    public void onConstraintsChanged(H0.o workSpec, app.database.ConstraintsState state) {
    }
}
