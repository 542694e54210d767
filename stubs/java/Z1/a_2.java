// Stand-in for kotlin.text.Charsets (R8-renamed Z1.a_2): a = the real Charsets.UTF_8.
package Z1;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class a_2 {
    public static final Charset a = Charsets.UTF_8;
}
