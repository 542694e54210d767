// Stand-in for an animator listener of androidx.appcompat.app.AppCompatDelegateImpl (R8-merged g.q_2), for library copies.
package g;

public class q_2 {
    public q_2(int kind, Object owner) {
    }
}
