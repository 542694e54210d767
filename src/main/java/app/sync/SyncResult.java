/*
 * Immutable counts from one syncPending run: rows deleted as synced, rows left pending, and rows
 * marked failed. Equality compares all three counts.
 */
package app.sync;

public final class SyncResult {
    public final int failed;
    public final int remaining;
    public final int synced;

    public SyncResult(int synced, int remaining, int failed) {
        this.synced = synced;
        this.remaining = remaining;
        this.failed = failed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncResult)) {
            return false;
        }
        SyncResult syncResult = (SyncResult) obj;
        if (this.synced != syncResult.synced) {
            return false;
        }
        if (this.remaining != syncResult.remaining) {
            return false;
        }
        if (this.failed != syncResult.failed) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as (synced*31 + remaining)*31 + failed; for example, (1, 2, 3) gives
        // (31+2)*31+3 = 1026.
        return Integer.hashCode(this.failed) + ((Integer.hashCode(this.remaining) + (Integer.hashCode(this.synced) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "SyncResult(synced=" + this.synced + ", remaining=" + this.remaining + ", failed=" + this.failed + ")";
    }
}
