/*
 * Declares five members: c takes an F_2 handler, g takes a Throwable, h and j take an element, and
 * m takes nothing.
 */
package c2;

import E1.F_2;

public interface u_2 {
    void c(F_2 handler);

    boolean g(Throwable cause);

    Object h(Object element);

    Object j(H1.v_2 element, e2.c_2 continuation);

    boolean m();
}
