// Stand-in for androidx.transition.Transition.TransitionListener (R8-renamed u0.m): the callbacks the copied notification lambdas call.
package u0;

public interface m_2 {
    void a(o transition);

    void c();

    void d(o transition);

    void e();

    void f(o transition);
}
