// Stand-in for androidx.savedstate.SavedStateRegistryOwner (R8-renamed m0.d).
package m0;

public interface d {
}
