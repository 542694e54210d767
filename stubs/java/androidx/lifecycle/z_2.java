// Stand-in for androidx.lifecycle.MutableLiveData as renamed by R8 (z_2: f = postValue), for library copies.
package androidx.lifecycle;

public class z_2 {
    public void f(Object value) {
    }
}
