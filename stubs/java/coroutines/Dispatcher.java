// Stand-in for kotlinx.coroutines.CoroutineDispatcher (invented name coroutines.Dispatcher).
package coroutines;

public class Dispatcher extends a2.r_2 {
}
