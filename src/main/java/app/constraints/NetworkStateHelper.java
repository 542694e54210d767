/*
 * Holds a tag string and reads the active network into four flags, passed to D0.d in this order:
 * connected, validated, metered and not roaming.
 */
package app.constraints;

import I0.k_2;
import I0.l_2;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import T1.i;

import y0.r_2;

public abstract class NetworkStateHelper {
    public static final String TAG;

    static {
        String tag = r_2.f("NetworkStateTracker");
        i.d(tag, "tagWithPrefix(\"NetworkStateTracker\")");
        TAG = tag;
    }

    public static final D0.d getNetworkState(ConnectivityManager connectivityManager) {
        i.e(connectivityManager, "<this>");
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        // Stays false if capabilities are unavailable or reading them throws SecurityException,
        // which is logged rather than rethrown.
        boolean validated = false;
        try {
            NetworkCapabilities capabilities = k_2.a(connectivityManager, l_2.a(connectivityManager));
            if (capabilities != null) {
                // 16 is NetworkCapabilities.NET_CAPABILITY_VALIDATED
                validated = k_2.b(capabilities, 16);
            }
        } catch (SecurityException e) {
            r_2.d().c(TAG, "Unable to validate active network", e);
        }
        boolean isMetered = connectivityManager.isActiveNetworkMetered();
        // With no active network roaming counts as true, so that case gives false for both
        // connected and the last flag.
        boolean roaming = activeNetworkInfo == null || activeNetworkInfo.isRoaming();
        return new D0.d(isConnected, validated, isMetered, !roaming);
    }
}
