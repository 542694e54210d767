// Stand-in for androidx.appcompat.widget.ActionMenuPresenter as renamed by R8 (l.l_2; n showOverflowMenu), for library copies.
package l;

public class l_2 {
    public boolean n() {
        return false;
    }
}
