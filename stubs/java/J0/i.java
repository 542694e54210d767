// Stand-in for androidx.work.impl.utils.futures.AbstractFuture (R8-renamed J0.i).
package J0;

public class i {
}
