// Stand-in for androidx.work.impl.model.WorkSpec (invented name app.sync2.ExamResultRecord; H0.o is the R8 name of the same class).
package app.sync2;

public class ExamResultRecord extends DeferredTarget {
}
