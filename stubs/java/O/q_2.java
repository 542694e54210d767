// Stand-in for androidx.core.view.OnApplyWindowInsetsListener (R8-renamed O.q_2; j = onApplyWindowInsets).
package O;

import android.view.View;

public interface q_2 {
    x0 j(View view, x0 insets);
}
