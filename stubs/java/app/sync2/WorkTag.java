// Stand-in for androidx.work.impl.model.WorkTag (tag, workSpecId), for library copies.
package app.sync2;

public class WorkTag {
    public final String tag;
    public final String workSpecId;

    public WorkTag(String tag, String workSpecId) {
        this.tag = tag;
        this.workSpecId = workSpecId;
    }
}
