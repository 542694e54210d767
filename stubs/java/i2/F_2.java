// Stand-in for okhttp3.ResponseBody as renamed by R8 (i2.F_2: i = its reader, s = source, b = contentType), for library copies.
package i2;

import w2.j_2;

public class F_2 {
    public D_2 i;

    public j_2 s() {
        // Returns null; the library never does.
        return null;
    }

    public s_2 b() {
        return null;
    }

    public void close() {
    }
}
