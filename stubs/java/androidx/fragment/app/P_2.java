// Stand-in for androidx.fragment.app.FragmentManager as R8 left it (P_2; m a listener list, Q noteStateNotSaved).
package androidx.fragment.app;

import java.util.List;

public class P_2 {
    public List m;

    public void Q() {
    }

    // execPendingActions (g4: app.teacher.ui.TaskRunnable case 8).
    public boolean z(boolean allowStateLoss) {
        // Runs nothing, whereas execPendingActions runs queued transactions first.
        return false;
    }
}
