// Stand-in for androidx.work.impl.constraints.ConstraintsState.
package app.database;

public class ConstraintsState {
}
