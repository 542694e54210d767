// Stand-in for androidx.work.impl.constraints.ConstraintsState.ConstraintsMet.
package app.database;

/**
 * Shared instance, no fields.
 */
public class ConstraintsMet extends ConstraintState {
    public static final ConstraintsMet INSTANCE = new ConstraintsMet();
}
