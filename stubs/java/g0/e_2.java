// Stand-in for androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback (R8-renamed g0.e_2; g onResultReceived, i onDiagnosticReceived).
package g0;

import java.io.Serializable;

public interface e_2 {
    void g(int code, Serializable data);

    void i();
}
