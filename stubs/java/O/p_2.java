// Stand-in for androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo as renamed by R8 (O.p_2), for library copies.
package O;

public class p_2 {
}
