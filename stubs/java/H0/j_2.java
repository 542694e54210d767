// Stand-in for androidx.work.impl.model.WorkGenerationalId (R8-renamed H0.j_2).
package H0;

public class j_2 extends ExamResultInfo {

    /**
     * Ignores both arguments, unlike WorkGenerationalId, so the inherited id stays null.
     */
    public j_2(String workSpecId, int generation) {
    }
}
