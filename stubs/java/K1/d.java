// Stand-in for kotlin.coroutines.Continuation as renamed by R8 (K1.d; f = getContext), for library copies.
package K1;

public interface d {
    i f();
}
