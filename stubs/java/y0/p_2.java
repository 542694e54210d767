// Stand-in for androidx.work.ListenableWorker.Result as renamed by R8 (y0.p_2), for library copies.
package y0;

public class p_2 {
}
