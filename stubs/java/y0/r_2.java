// Stand-in for androidx.work.Logger (R8-renamed y0.r_2; d get, a debug, c error, f tagWithPrefix).
package y0;

public class r_2 {

    /**
     * Gives null, where WorkManager's Logger.get returns a logger.
     */
    public static r_2 d() {
        return null;
    }

    public static String f(String tag) {
        return tag;
    }

    public void a(String tag, String message) {
    }

    public void c(String tag, String message, Throwable throwable) {
    }
}
