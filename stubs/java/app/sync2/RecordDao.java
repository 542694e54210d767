// Stand-in for androidx.work.impl.model.WorkSpecDao (invented name app.sync2.RecordDao).
package app.sync2;

public interface RecordDao {
    ExamResultRecord findById(String id);
}
