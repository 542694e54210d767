// Stand-in for okhttp3.internal.connection.RealConnection (R8-renamed m2.l_2; e = handshake).
package m2;

public class l_2 {
    public i2.m_2 e;
}
