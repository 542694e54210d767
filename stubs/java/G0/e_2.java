// Stand-in for a CallbackWithHandler runnable of androidx.core.provider (R8-merged G0.e_2), for library copies.
package G0;

public class e_2 implements Runnable {
    public e_2(Object callback, int reason, int kind) {
    }

    @Override
    public void run() {
    }
}
