// Stand-in for androidx.work.impl.constraints.controllers.ConstraintController (invented name app.constraint.ConstraintController; matches = hasConstraint).
package app.constraint;

public class ConstraintController {

    public boolean matches(app.sync2.DeferredTarget workSpec) {
        return false;
    }
}
