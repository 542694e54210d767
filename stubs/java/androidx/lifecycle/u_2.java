// Stand-in for androidx.lifecycle.LifecycleRegistry (R8-renamed u_2; d = handleLifecycleEvent).
package androidx.lifecycle;

public class u_2 {

    /**
     * Ignored here, whereas LifecycleRegistry moves its state and notifies observers.
     */
    public void d(m_2 event) {
    }
}
