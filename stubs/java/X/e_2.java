// Stand-in for androidx.customview.widget.ViewDragHelper as renamed by R8 (X.e_2; f continueSettling, n setDragState), for library copies.
package X;

public class e_2 {
    public boolean f() {
        return false;
    }

    public void n(int state) {
    }
}
