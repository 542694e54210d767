// Stand-in for kotlinx.coroutines.CoroutineScope as renamed by R8 (a2.t_2), for library copies.
package a2;

public interface t_2 {
}
