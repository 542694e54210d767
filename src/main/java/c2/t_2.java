/*
 * Declares four members: a, taking a CancellationException; e; iterator, returning a_2; and l,
 * taking a K1.d.
 */
package c2;

import java.util.concurrent.CancellationException;

public interface t_2 {
    void a(CancellationException cause);

    Object e();

    a_2 iterator();

    Object l(K1.d continuation);
}
