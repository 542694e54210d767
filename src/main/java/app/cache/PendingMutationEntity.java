/*
 * Immutable value for one pending_mutations row, with the seven columns as fields. The constructor
 * rejects a null status or school but checks none of the other strings, and lastError is the only
 * field that hashCode treats as nullable. equals compares all seven fields, and hashCode mixes the
 * same fields in the same order, so equal objects hash alike.
 */
package app.cache;

import kotlin.jvm.internal.Intrinsics;
import helpers.HashCombiner;

public final class PendingMutationEntity {

    public final long id;

    public final String type;

    public final String payloadJson;
    public final long createdAt;
    public final String status;
    public final String lastError;

    public final String school;

    public PendingMutationEntity(long id, String type, String payloadJson, long createdAt, String status, String lastError, String school) {
        // Both checks throw before any field is set, so status and school are never null
        // afterwards; hashCode relies on this for school.
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(school, "school");
        this.id = id;
        this.type = type;
        this.payloadJson = payloadJson;
        this.createdAt = createdAt;
        this.status = status;
        this.lastError = lastError;
        this.school = school;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingMutationEntity)) {
            return false;
        }
        PendingMutationEntity other = (PendingMutationEntity) obj;
        return this.id == other.id && Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.payloadJson, other.payloadJson) && this.createdAt == other.createdAt && Intrinsics.areEqual(this.status, other.status) && Intrinsics.areEqual(this.lastError, other.lastError) && Intrinsics.areEqual(this.school, other.school);
    }

    public final int hashCode() {
        // Folds id, type, payloadJson, createdAt and status together, multiplying the running
        // value by 31 before adding each next field.
        int combined = HashCombiner.combineString(this.status, (Long.hashCode(this.createdAt) + HashCombiner.combineString(this.payloadJson, HashCombiner.combineString(this.type, Long.hashCode(this.id) * 31, 31), 31)) * 31, 31);
        String error = this.lastError;
        // A null lastError adds 0 instead of calling hashCode; the sum is then multiplied by 31
        // and the hash of school is added last.
        return this.school.hashCode() + ((combined + (error == null ? 0 : error.hashCode())) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PendingMutationEntity(id=");
        sb.append(this.id);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", payloadJson=");
        sb.append(this.payloadJson);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", lastError=");
        sb.append(this.lastError);
        sb.append(", school=");
        // The school value and the closing parenthesis are passed to HashCombiner.finish, whose
        // result is the returned string.
        return HashCombiner.finish(sb, this.school, ")");
    }
}
