// Stand-in for androidx.fragment.app.Fragment as R8 left it (y_2; C mHost, Y mViewLifecycleOwner, l mSavedViewRegistryState, J requireActivity, M requireView).
package androidx.fragment.app;

import android.os.Bundle;
import android.view.View;

public class y_2 {
    public A_2 C;
    public Y_2 Y;
    public Bundle l;

    public androidx.activity.k_2 J() {
        // Returns null, whereas requireActivity throws rather than return null.
        return null;
    }

    public View M() {
        return null;
    }

    // mView and a view-dependent callback (g4: app.teacher.ui.TaskRunnable case 7).
    public View R;

    public void g() {
    }
}
