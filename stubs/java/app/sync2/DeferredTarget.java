// Stand-in for androidx.work.impl.model.WorkSpec (invented name app.sync2.DeferredTarget; H0.o is the R8 name of the same class).
package app.sync2;

public class DeferredTarget extends H0.o {
}
