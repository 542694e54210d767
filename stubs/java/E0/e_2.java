// Stand-in for androidx.work.impl.constraints.controllers.ConstraintController (R8-renamed E0.e_2; a tracker, b hasConstraint, c isConstrained).
package E0;

public class e_2 {
    public F0.f_2 a;

    /**
     * Always false, unlike the library's per-controller checks.
     */
    public boolean b(H0.o workSpec) {
        return false;
    }

    public boolean c(Object value) {
        return false;
    }
}
