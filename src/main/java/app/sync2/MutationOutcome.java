/*
 * Declares an abstract base type, with no state of its own, for the outcome of replaying one
 * pending mutation, plus a static helper taking a Context and a Uri.
 */
package app.sync2;

/**
 * Outcome of replaying one pending mutation: Synced, Rejected or Retry.
 */
public abstract class MutationOutcome {

    // androidx.core.graphics.TypefaceCompatUtil.mmap, as R8 merged it here (reached only from TaskRunnable's library case 10).
    public static java.nio.MappedByteBuffer mapReadOnly(android.content.Context context, android.net.Uri uri) {
        return null;
    }
}
