/*
 * Immutable value for one cached_responses row, holding its key, its JSON text and savedAt,
 * compared and hashed over all three fields.
 */
package app.cache;

import kotlin.jvm.internal.Intrinsics;
import helpers.HashCombiner;

public final class CachedResponseEntity {

    public final String cacheKey;

    public final String json;

    public final long savedAt;

    public CachedResponseEntity(String cacheKey, String json, long savedAt) {
        this.cacheKey = cacheKey;
        this.json = json;
        this.savedAt = savedAt;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CachedResponseEntity)) {
            return false;
        }
        CachedResponseEntity other = (CachedResponseEntity) obj;
        // Intrinsics.areEqual compares the strings by content and also accepts nulls, while
        // savedAt is compared by value.
        return Intrinsics.areEqual(this.cacheKey, other.cacheKey) && Intrinsics.areEqual(this.json, other.json) && this.savedAt == other.savedAt;
    }

    public final int hashCode() {
        // cacheKey must be non-null here because its hashCode is called directly; equal objects
        // share all three fields and so get the same hash.
        return Long.hashCode(this.savedAt) + HashCombiner.combineString(this.json, this.cacheKey.hashCode() * 31, 31);
    }

    public final String toString() {
        return "CachedResponseEntity(cacheKey=" + this.cacheKey + ", json=" + this.json + ", savedAt=" + this.savedAt + ")";
    }
}
