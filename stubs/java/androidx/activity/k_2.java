// Stand-in for androidx.activity.ComponentActivity as R8 left it (k_2; t = activityResultRegistry).
package androidx.activity;

public class k_2 {
    public Object t;

    public void invalidateOptionsMenu() {
    }

    // ComponentActivity's OnBackPressedDispatcher fallback (super.onBackPressed), reached only from library copies.
    public static void g(k_2 activity) {
    }
}
