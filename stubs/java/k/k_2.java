// Stand-in for androidx.appcompat.view.menu.MenuBuilder.Callback (R8-renamed k.k_2; k onMenuItemSelected, q onMenuModeChange).
package k;

import android.view.MenuItem;

public interface k_2 {
    boolean k(m_2 menu, MenuItem item);

    void q(m_2 menu);
}
