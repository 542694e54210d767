// Stand-in for androidx.lifecycle.ViewModelStoreOwner (R8-renamed X_2).
package androidx.lifecycle;

public interface X_2 {
}
