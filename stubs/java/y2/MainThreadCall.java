// Stand-in for retrofit2.DefaultCallAdapterFactory$ExecutorCallbackCall (R8 name y2.MainThreadCall; delegate), for library cases 3/4 of MultiTaskRunnable.
package y2;

public class MainThreadCall {
    public retrofit2.Call delegate;
}
