// Stand-in for androidx.lifecycle.Observer (R8-renamed V_2; r = onChanged).
package androidx.lifecycle;

public interface V_2 {
    void r(Object value);
}
