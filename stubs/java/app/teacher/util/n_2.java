// Stand-in for okhttp3.internal.platform.Platform (R8-renamed app.teacher.util.n_2; d configureTlsExtensions, f getSelectedProtocol).
package app.teacher.util;

import java.util.List;

import javax.net.ssl.SSLSocket;

public class n_2 {

    public n_2(int kind) {
    }

    public void d(SSLSocket socket, String hostname, List protocols) {
    }

    public String f(SSLSocket socket) {
        return null;
    }
}
