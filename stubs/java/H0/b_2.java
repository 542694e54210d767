// Stand-in for an EntityInsertionAdapter of a WorkManager *Dao_Impl (R8-merged H0.b_2, kind-numbered), for library copies.
package H0;

public class b_2 {
    public b_2(Object database, int kind) {
    }
}
