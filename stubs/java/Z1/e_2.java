// Stand-in for kotlin.text.StringsKt (R8 outline class Z1.e_2); hands every call on to the real kotlin.text.StringsKt.
package Z1;

import kotlin.text.StringsKt;

public final class e_2 {

    public static CharSequence N0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String O0(String text, char... chars) {
        return StringsKt.trimEnd(text, chars);
    }

    public static String y0(String text, int n) {
        return StringsKt.drop(text, n);
    }
}
