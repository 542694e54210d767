// Stand-in for okhttp3.MediaType as renamed by R8 (i2.s_2: a = charset(default)), for library copies.
package i2;

import java.nio.charset.Charset;

public class s_2 {
    public Charset a(Charset defaultValue) {
        // Always returns the default and ignores any charset parameter.
        return defaultValue;
    }
}
