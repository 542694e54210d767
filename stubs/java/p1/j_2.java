// Stand-in for Material's com.google.android.material.textfield.DropdownMenuEndIconDelegate (package-private, R8-renamed p1.j).
package p1;

public class j_2 {
    public void u() {
    }
}
