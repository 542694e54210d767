// Stand-in for okio.ByteString (R8-renamed w2.k_2): c = size, f = getByte.
package w2;

public class k_2 {

    public int c() {
        // Always 0, whatever the bytes.
        return 0;
    }

    public byte f(int index) {
        return 0;
    }
}
