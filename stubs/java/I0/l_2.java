// Stand-in for androidx.work.impl.utils.NetworkApi23 (R8-renamed I0.l_2; a = getActiveNetworkCompat).
package I0;

import android.net.ConnectivityManager;
import android.net.Network;

public final class l_2 {

    /**
     * Always null instead of ConnectivityManager.getActiveNetwork().
     */
    public static Network a(ConnectivityManager connectivityManager) {
        return null;
    }
}
