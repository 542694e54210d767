// Stand-in for androidx.work.impl.model.WorkGenerationalId as the library case of MultiTaskRunnable names it (H0.ExamResultInfo, field id = workSpecId); H0.j_2 extends it.
package H0;

public class ExamResultInfo {
    public String id;
}
