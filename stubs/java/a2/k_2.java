// Stand-in for kotlinx.coroutines.Job as renamed by R8 (a2.k_2), for library copies.
package a2;

public interface k_2 extends coroutines.LaunchedJob {
}
