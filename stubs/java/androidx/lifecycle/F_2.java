// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (R8-renamed F_2; i_2 startedCounter, j resumedCounter, k pauseSent, l stopSent, n registry).
package androidx.lifecycle;

public class F_2 {
    public int i_2;
    public int j;
    public boolean k;
    public boolean l;
    public u_2 n;
}
