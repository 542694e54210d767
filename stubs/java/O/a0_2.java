// Stand-in for androidx.core.view.ViewPropertyAnimatorCompat as renamed by R8 (O.a0_2: a = alpha, b = cancel, d = setListener), for library copies.
package O;

public class a0_2 {
    /**
     * Sets no alpha, unlike ViewPropertyAnimatorCompat.alpha.
     */
    public a0_2 a(float value) {
        return this;
    }

    public void b() {
    }

    public a0_2 d(Object listener) {
        return this;
    }
}
