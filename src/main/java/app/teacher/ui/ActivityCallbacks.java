/*
 * Acts as an activity-result callback that discards its result, and as a dispatcher whose mode,
 * fixed at construction, chooses which handler call runs.
 */
package app.teacher.ui;

public final class ActivityCallbacks implements androidx.activity.result.ActivityResultCallback, p1.y_2, u0.n_2 {
    public final int mode;

    public ActivityCallbacks(int mode) {
        this.mode = mode;
    }

    @Override
    public void onActivityResult(Object result) {
        // the result is ignored
    }

    @Override
    public void b(u0.m_2 handler, u0.o value, boolean flag) {
        // Modes 3, 4 and 5 pass the value on, and mode 6 calls c with no arguments. Every other
        // mode calls e, and the flag is never read.
        switch (this.mode) {
            case 3: {
                handler.a(value);
                return;
            }
            case 4: {
                handler.f(value);
                return;
            }
            case 5: {
                handler.d(value);
                return;
            }
            case 6: {
                handler.c();
                return;
            }
            default: {
                handler.e();
                return;
            }
        }
    }
}
