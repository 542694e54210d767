// Stand-in for androidx.coordinatorlayout.R.styleable (R8-renamed z.a_2; b = CoordinatorLayout_Layout).
package z;

public final class a_2 {
    /**
     * Left null, unlike the generated styleable array.
     */
    public static int[] b;
}
