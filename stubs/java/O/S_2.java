// Stand-in for androidx.core.view.ViewCompat (R8-renamed O.S_2): a = its internal view-properties map.
package O;

import java.util.WeakHashMap;

public final class S_2 {
    public static WeakHashMap a;

    // ViewCompat.animate(View), reached only from library copies (SyncCallback).
    public static a0_2 a(android.view.View view) {
        return new a0_2();
    }
}
