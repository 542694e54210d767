// Stand-in for androidx.lifecycle.MutableLiveData as renamed by R8 (z_2: f = postValue), for library copies.
package androidx.lifecycle;

public class z_2 {
    /**
     * Drops the value, whereas postValue hands it to the main thread.
     */
    public void f(Object value) {
    }

    // LiveData: a mDataLock, f mPendingData, k NOT_SET, g setValue (g4: app.teacher.ui.TaskRunnable case 9).
    public final Object a = new Object();
    public Object f;
    public static final Object k = new Object();

    public void g(Object value) {
    }
}
