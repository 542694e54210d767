// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder as renamed by R8 (i0.b0_2), for library copies.
package i0;

public class b0_2 {
}
