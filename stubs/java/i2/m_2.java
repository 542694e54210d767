// Stand-in for okhttp3.Handshake (R8-renamed i2.m_2; a = peerCertificates).
package i2;

import java.util.List;

public class m_2 {

    public List a() {
        // Returns null instead of the peer's certificate list.
        return null;
    }
}
