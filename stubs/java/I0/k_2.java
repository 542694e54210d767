// Stand-in for androidx.work.impl.utils.NetworkApi21 (R8-renamed I0.k_2; a getNetworkCapabilitiesCompat, b hasCapabilityCompat).
package I0;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class k_2 {

    public static NetworkCapabilities a(ConnectivityManager connectivityManager, Network network) {
        // Always null and never asks ConnectivityManager.getNetworkCapabilities.
        return null;
    }

    public static boolean b(NetworkCapabilities capabilities, int capability) {
        return false;
    }
}
