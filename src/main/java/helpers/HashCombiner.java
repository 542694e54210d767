/*
 * Static helpers called by the model classes' hashCode and toString bodies. combineString and
 * combineList fold one nullable field into a running hash. builderOf starts a StringBuilder from
 * five parts, appendAll adds four more, and finish appends the last value and the tail, then
 * returns the text.
 */
package helpers;

import java.util.List;

/**
 * Shared pieces of the generated hashCode and toString bodies of the model classes: one hash step
 * for a nullable field, and the StringBuilder runs that toString repeats.
 */
public final class HashCombiner {

    private HashCombiner() {
    }

    /**
     * Adds the field's hash, or 0 for null, then multiplies. With hash 0, multiplier 31 and value
     * "a" (hashCode 97), the result is 97 * 31 = 3007; int overflow wraps silently.
     */
    public static int combineString(String value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int combineList(List value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static StringBuilder builderOf(String first, Object second, String third, Object fourth, String fifth) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }

    public static void appendAll(StringBuilder builder, Object first, String second, Object third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static String finish(StringBuilder builder, Object value, String tail) {
        builder.append(value);
        builder.append(tail);
        return builder.toString();
    }
}
