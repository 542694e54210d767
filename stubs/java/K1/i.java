// Stand-in for kotlin.coroutines.CoroutineContext as renamed by R8 (K1.i), for library copies.
package K1;

public interface i {
}
