/*
 * Callback that receives a work spec together with its latest constraints state.
 */
package app.database;

import H0.o;

public interface ConstraintsListener {
    void onConstraintsChanged(o workSpec, ConstraintsState state);
}
