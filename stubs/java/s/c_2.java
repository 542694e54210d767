// Stand-in for androidx.concurrent.futures.AbstractResolvableFuture.Listener (R8-renamed s.c_2).
package s;

public class c_2 {
}
