// Stand-in for androidx.lifecycle.viewmodel.ViewModelInitializer (R8-renamed e0.d; a clazz, b initializer).
package e0;

public class d {
    public Class a;
    public Initializer b;

    // The initializer function: h = invoke(CreationExtras).
    public interface Initializer {
        Object h(c_2 extras);
    }
}
