// Stand-in for com.google.gson.stream.JsonReader as renamed by R8 (z1.a_2: j = lenient, f0 = peek), for library copies.
package z1;

import java.io.Reader;

public class a_2 {
    public boolean j;

    public a_2(Reader reader) {
    }

    /**
     * Never reads the reader, unlike Gson's JsonReader.peek.
     */
    public int f0() {
        return 10;
    }
}
