// Stand-in for androidx.work.Operation.State.FAILURE as renamed by R8 (y0.v_2: d = getThrowable), for library copies.
package y0;

public class v_2 extends a.a_2 {
    public Throwable d;
}
