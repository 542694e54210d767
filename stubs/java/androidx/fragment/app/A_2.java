// Stand-in for androidx.fragment.app.FragmentHostCallback (R8-renamed A_2; l mFragmentManager, m activity).
package androidx.fragment.app;

public class A_2 {
    public P_2 l;
    public androidx.activity.k_2 m;
}
