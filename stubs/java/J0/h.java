// Stand-in for androidx.work.impl.utils.futures.AbstractFuture.Waiter (R8-renamed J0.h).
package J0;

public class h {
}
