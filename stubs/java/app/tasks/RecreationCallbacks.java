// Stand-in for androidx.core.app.ActivityRecreator.LifecycleCheckCallbacks (R8 named it app.tasks.RecreationCallbacks).
package app.tasks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Ignores all calls, whereas the real callbacks track whether the activity starts and is
 * destroyed.
 */
public class RecreationCallbacks implements Application.ActivityLifecycleCallbacks {

    public RecreationCallbacks(Activity activity) {
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onActivityDestroyed(Activity activity) {
    }
}
