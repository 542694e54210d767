// Stand-in for androidx.appcompat.widget.DropDownListView as renamed by R8 (l.s0_2; t mResolveHoverRunnable), for library copies.
package l;

public class s0_2 {
    public Object t;

    public void drawableStateChanged() {
    }
}
