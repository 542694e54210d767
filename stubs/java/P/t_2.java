// Stand-in for androidx.core.view.accessibility.AccessibilityViewCommand (R8-renamed P.t_2; d = perform).
package P;

import android.view.View;

public interface t_2 {
    boolean d(View view);
}
