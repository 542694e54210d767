// Stand-in for okhttp3.ResponseBody.BomAwareReader as renamed by R8 (i2.D_2), for library copies.
package i2;

import java.io.Reader;
import java.nio.charset.Charset;

import w2.j_2;

public class D_2 extends Reader {
    public D_2(j_2 source, Charset charset) {
    }

    @Override
    public int read(char[] buffer, int offset, int count) {
        // Always reports end of stream and never reads the source.
        return -1;
    }

    @Override
    public void close() {
    }
}
