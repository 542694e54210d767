// Stand-in for kotlinx.coroutines.Job (invented name coroutines.LaunchedJob).
package coroutines;

public interface LaunchedJob {
}
