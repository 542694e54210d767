// Stand-in for androidx.transition.Transition.TransitionNotification (package-private, R8-renamed u0.n).
package u0;

public interface n_2 {
    void b(m_2 listener, o transition, boolean isReverse);
}
