// Stand-in for androidx.room.InvalidationTracker.ObserverWrapper as renamed by R8 (j0.f_2; a = notifyByTableInvalidStatus).
package j0;

import java.util.Set;

public class f_2 {
    public void a(Set tableIds) {
    }
}
