// Stand-in for okio.Buffer (R8-renamed w2.h): j = size, h0 = writeInt, J = writeAll.
package w2;

public class h {
    public long j;

    public h h0(int value) {
        // Writes nothing, so j never grows.
        return this;
    }

    public long J(h source) {
        return 0L;
    }
}
