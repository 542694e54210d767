// Stand-in for androidx.work.Logger (get(), log = debug), for library copies.
package app.logging;

public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    /**
     * Drops every message, whereas WorkManager's Logger.debug writes to Logcat.
     */
    public void log(String tag, String message) {
    }
}
