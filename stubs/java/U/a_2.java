// Stand-in for androidx.core.widget.AutoScrollHelper.ClampedScroller as renamed by R8 (U.a_2; d, e, f, g, h, i its fields,
// a(long) getValueAt), for library copies.
package U;

public class a_2 {
    public float d;
    public long e;
    public long f;
    public long g;
    public float h;
    public int i;

    public float a(long currentTime) {
        return 0f;
    }
}
