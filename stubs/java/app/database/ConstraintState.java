// Stand-in for androidx.work.impl.constraints.ConstraintsState (the name FirstMatchCoroutine and DeferredFactory give it).
package app.database;

public class ConstraintState {
}
