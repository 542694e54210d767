// Stand-in for androidx.appcompat.widget.Toolbar's private member under its R8 name (i mMenuView), for library copies.
package standin.androidx.appcompat.widget;

public class Toolbar {
    public ActionMenuView i;
}
