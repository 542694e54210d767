// Stand-in for androidx.work.Logger (invented name work.WorkLogger): level = its logging level.
package work;

public class WorkLogger {
    public int level;

    public static WorkLogger get() {
        // Returns null; the library returns a logger.
        return null;
    }

    public void debug(String tag, String message) {
    }

    public void error(String tag, String message) {
    }
}
