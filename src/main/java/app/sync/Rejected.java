/*
 * Outcome for a mutation the server answered without accepting it. reason holds the server's error
 * text, possibly null, and syncPending stores it as lastError. Equality and the hash depend only
 * on reason, and a null reason hashes to 0.
 */
package app.sync;

import app.sync2.MutationOutcome;

public final class Rejected extends MutationOutcome {
    public final String reason;

    public Rejected(String reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Rejected)) {
            return false;
        }
        if (!T1.i.a(this.reason, ((Rejected) obj).reason)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String reason = this.reason;
        if (reason == null) {
            return 0;
        }
        return reason.hashCode();
    }

    @Override
    public final String toString() {
        return "Rejected(reason=" + this.reason + ")";
    }
}
