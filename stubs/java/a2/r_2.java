// Stand-in for kotlinx.coroutines.CoroutineDispatcher as renamed by R8 (a2.r_2), for library copies.
package a2;

public class r_2 {
}
