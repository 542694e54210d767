// Stand-in for kotlinx.coroutines.Waiter (internal; R8-renamed a2.h0_2; a = invokeOnCancellation), for library copies.
package a2;

public interface h0_2 {
    void a(f2.u_2 segment, int index);
}
