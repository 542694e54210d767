// Stand-in for androidx.lifecycle.SavedStateHandleSupport (R8-renamed L_2; f = getSavedStateHandlesVM).
package androidx.lifecycle;

public final class L_2 {

    public static Object f(X_2 owner) {
        return null;
    }
}
