// Stand-in for androidx.work.impl.constraints.OnConstraintsStateChangedListener (the name MatchingSpecsFlow gives ConstraintsListener).
package app.database;

public interface ConstraintListener extends ConstraintsListener {
}
