// Stand-in for androidx.concurrent.futures.AbstractResolvableFuture.Waiter (R8-renamed s.f_2).
package s;

public class f_2 {
}
