// Stand-in for androidx.appcompat.view.ActionMode.Callback as renamed by R8 (j.a_2: a = onActionItemClicked, c = onCreateActionMode, d = onDestroyActionMode, f = onPrepareActionMode), for library copies.
package j;

import android.view.Menu;
import android.view.MenuItem;

public interface a_2 {
    boolean a(b_2 mode, MenuItem item);

    boolean c(b_2 mode, k.m_2 menu);

    void d(b_2 mode);

    boolean f(b_2 mode, Menu menu);
}
