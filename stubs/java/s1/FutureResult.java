// Stand-in for com.google.common.util.concurrent.ListenableFuture (R8 name s1.FutureResult), for the library case of MultiTaskRunnable.
package s1;

public interface FutureResult extends java.util.concurrent.Future {
}
