// Stand-in for androidx.recyclerview.widget.FastScroller as renamed by R8 (i0.n_2; A animationState, z showHideAnimator), for library copies.
package i0;

import android.animation.ValueAnimator;

public class n_2 {
    public int A;
    public ValueAnimator z;
}
