// Stand-in for kotlin.text.StringsKt under the invented name Z1.StringsKt2 (FeeRecordHandler); hands on to the real StringsKt.
package Z1;

public final class StringsKt2 {
    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
