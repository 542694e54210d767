/*
 * Singleton outcome: the server accepted the mutation and its row is deleted.
 */
package app.sync;

import app.sync2.MutationOutcome;

public final class Synced extends MutationOutcome {
    public static final Synced INSTANCE = new Synced();
}
