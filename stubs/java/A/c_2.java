// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior (R8-renamed A.c_2; c = onAttachedToLayoutParams).
package A;

public class c_2 {

    public void c(Object layoutParams) {
    }
}
