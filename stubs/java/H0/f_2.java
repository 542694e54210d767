// Stand-in for the R8-merged static outline class H0.f_2 (k = kotlin.text.CharsKt.checkRadix).
package H0;

public final class f_2 {

    public static int k(int radix) {
        // Returns any radix unchecked, whereas Kotlin's checkRadix throws outside 2..36.
        return radix;
    }

    // androidx.core.content.ContextCompat.checkSelfPermission (g2: ActivityActionLambda).
    public static int l(android.content.Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }

    // okhttp TaskLoggerKt.log / formatDuration (g4: app.teacher.ui.TaskRunnable case 16).
    public static void f(l2.a_2 task, l2.c_2 queue, String message) {
    }

    public static String u(long ns) {
        return ns + " ns";
    }
}
