// Stand-in for androidx.work.impl.utils.futures.AbstractFuture.Listener (R8-renamed J0.d).
package J0;

public class d {
}
