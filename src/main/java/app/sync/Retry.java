/*
 * Singleton outcome: the mutation stays pending, and its school is skipped for the rest of this
 * run.
 */
package app.sync;

import app.sync2.MutationOutcome;

public final class Retry extends MutationOutcome {
    public static final Retry INSTANCE = new Retry();
}
