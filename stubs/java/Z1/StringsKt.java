// Stand-in for kotlin.text.StringsKt under the invented name Z1.StringsKt (FeeRecordHandler; x0 = contains, ignoreCase false); hands on to the real StringsKt.
package Z1;

public final class StringsKt {
    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    public static boolean x0(CharSequence text, CharSequence other) {
        return kotlin.text.StringsKt.contains(text, other, false);
    }
}
