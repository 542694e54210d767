// Stand-in for androidx.fragment.app.FragmentViewLifecycleOwner (R8-renamed Y_2; n = its SavedStateRegistryController).
package androidx.fragment.app;

import android.os.Bundle;

public class Y_2 {
    public Controller n;

    // androidx.savedstate.SavedStateRegistryController: d = performRestore.
    public static class Controller {
        public void d(Bundle savedState) {
        }
    }
}
