// Stand-in for androidx.appcompat.view.menu.MenuBuilder as renamed by R8 (k.m_2), for library copies.
package k;

public class m_2 {
}
