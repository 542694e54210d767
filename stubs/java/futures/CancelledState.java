// Stand-in for androidx.work.impl.utils.futures.AbstractFuture.Cancellation (invented name futures.CancelledState).
package futures;

public class CancelledState {
}
