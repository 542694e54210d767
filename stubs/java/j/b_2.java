// Stand-in for androidx.appcompat.view.ActionMode as renamed by R8 (j.b_2), for library copies.
package j;

public class b_2 {
}
