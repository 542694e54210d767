// Stand-in for kotlin.text.StringsKt (invented name text.StringsKt2); hands every call on to the real kotlin.text.StringsKt.
package text;

import kotlin.text.StringsKt;

public final class StringsKt2 {

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
