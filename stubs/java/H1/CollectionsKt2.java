// Stand-in for kotlin.collections.CollectionsKt.joinToString$default under the invented name H1.CollectionsKt2 (FeeRecordHandler); hands on to H1.j_2.w0.
package H1;

public final class CollectionsKt2 {
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Object transform, int mask) {
        return j_2.w0(iterable, separator, prefix, postfix, transform, mask);
    }
}
