// Stand-in for androidx.work.ListenableWorker.Result.Retry (invented name work.RetryResult).
package work;

public class RetryResult {
}
