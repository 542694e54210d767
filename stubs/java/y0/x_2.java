// Stand-in for androidx.work.Operation.State.SUCCESS as renamed by R8 (y0.x_2), for library copies.
package y0;

public class x_2 extends a.a_2 {
}
