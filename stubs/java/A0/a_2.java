// Stand-in for a CallbackWithHandler runnable of androidx.core.provider (R8-merged A0.a_2), for library copies.
package A0;

public class a_2 implements Runnable {
    public a_2(Object callback, Object value, int kind, boolean flag) {
    }

    @Override
    public void run() {
    }
}
