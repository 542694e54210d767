// Stand-in for ConstraintTrackingWorker's startWork listener lambda (invented name runnables.ListenerTask).
package runnables;

public class ListenerTask implements Runnable {

    public ListenerTask(Object owner, int kind, Object target) {
    }

    @Override
    public void run() {
    }
}
