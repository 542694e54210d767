// Stand-in for androidx.appcompat.widget.ActionMenuView's private member under its R8 name (B mPresenter), for library copies.
package standin.androidx.appcompat.widget;

public class ActionMenuView {
    public l.l_2 B;
}
