// Stand-in for androidx.work's main-thread Executor of WorkManagerTaskExecutor (R8-renamed K.b_2).
package K;

import java.util.concurrent.Executor;

public class b_2 implements Executor {

    /**
     * Never runs the command, unlike a main-thread executor.
     */
    @Override
    public void execute(Runnable command) {
    }
}
