// Stand-in for androidx.work.impl.utils.SynchronousExecutor (invented name executors.InlineExecutor).
package executors;

import java.util.concurrent.Executor;

public class InlineExecutor implements Executor {

    public InlineExecutor(int kind) {
    }

    /**
     * Drops the command unrun; the library runs it at once on the calling thread.
     */
    @Override
    public void execute(Runnable command) {
    }
}
