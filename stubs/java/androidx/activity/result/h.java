// Stand-in for androidx.activity.result.ActivityResultRegistryOwner (R8-renamed h).
package androidx.activity.result;

public interface h {
}
