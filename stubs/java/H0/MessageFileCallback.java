// Stand-in for retrofit2.DefaultCallAdapterFactory$ExecutorCallbackCall$1 (R8 name H0.MessageFileCallback; call = the outer call), for library cases 3/4 of MultiTaskRunnable.
package H0;

public class MessageFileCallback {
    public Object call;
}
