// Stand-in for kotlin.text.StringsKt (R8 outline class Z1.m_2); hands every call on to the real kotlin.text.StringsKt.
package Z1;

import kotlin.text.StringsKt;

public final class m_2 {

    public static boolean r0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean v0(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    // equals(a, b, ignoreCase = true), R8-specialised (MarkViewHolder's "A" for absent).
    public static boolean q0(String a, String b) {
        return StringsKt.equals(a, b, true);
    }
}
