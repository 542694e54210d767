// Stand-in for androidx.lifecycle.LifecycleOwner (R8-renamed s_2).
package androidx.lifecycle;

public interface s_2 {
}
