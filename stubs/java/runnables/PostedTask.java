// Stand-in for androidx.core.app.ActivityRecreator's posted lambdas (invented name runnables.PostedTask).
package runnables;

public class PostedTask implements Runnable {

    public PostedTask(Object first, Object second, int kind, boolean flag) {
    }

    @Override
    public void run() {
    }
}
