// Stand-in for the EntityInsertionAdapter of androidx.work.impl.model.WorkTagDao_Impl (R8-merged, kind-numbered), for library copies.
package app.sync2;

public class RefreshListener {
    public RefreshListener(WorkDatabase database, int kind) {
    }

    /**
     * Writes nothing, whereas EntityInsertionAdapter.insert stores the row.
     */
    public void insert(Object entity) {
    }
}
