// Stand-in for com.google.android.material.navigation.NavigationBarView (R8-renamed g1.k_2; m = selectedListener).
package g1;

public class k_2 {
    public Object m;
}
