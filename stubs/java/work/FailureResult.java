// Stand-in for androidx.work.ListenableWorker.Result.Failure (invented name work.FailureResult).
package work;

public class FailureResult {
}
