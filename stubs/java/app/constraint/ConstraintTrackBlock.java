// Stand-in for androidx.work.impl.constraints.controllers.ConstraintController$track$1 (invented name app.constraint.ConstraintTrackBlock).
package app.constraint;

import kotlin.coroutines.Continuation;

/**
 * Constructor stores neither argument.
 */
public class ConstraintTrackBlock {

    public ConstraintTrackBlock(ConstraintController controller, Continuation continuation) {
    }
}
