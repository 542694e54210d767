// Stand-in for kotlinx.coroutines.CancellableContinuation as renamed by R8 (a2.d), for library copies.
package a2;

public interface d {
}
