// Stand-in for androidx.concurrent.futures.AbstractResolvableFuture (R8-renamed s.g_2).
package s;

public class g_2 {
}
