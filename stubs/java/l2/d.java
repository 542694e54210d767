// Stand-in for okhttp3.internal.concurrent.TaskRunner as renamed by R8 (l2.d; a backend, c() awaitTaskToRun, a(d, a_2) runTask,
// i_2 logger), for the library copy in app.teacher.ui.TaskRunnable.
package l2;

import java.util.logging.Logger;

public class d {
    public static final Logger i_2 = Logger.getLogger("l2.d");
    public i0.x_2 a;

    public a_2 c() {
        return null;
    }

    public static void a(d runner, a_2 task) {
    }
}
