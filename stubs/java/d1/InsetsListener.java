// Stand-in for com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener (R8 name d1.InsetsListener), for the library copy in MessagesCallback.
package d1;

import android.view.View;

public interface InsetsListener {
    O.WindowInsetsState onApplyWindowInsets(View view, O.WindowInsetsState insets, PaddingState padding);
}
