// Stand-in for androidx.work.JobListenableFuture as renamed by R8 (y0.l_2; a = its SettableFuture `underlying`), for library copies.
package y0;

public class l_2 {
    public J0.k_2 a;
}
