/*
 * Wraps a Kotlin no-argument function as a ConnectivityManager callback. onAvailable invokes that
 * function once for every network that becomes available.
 */
package sync;

import android.net.ConnectivityManager;
import android.net.Network;

import kotlin.jvm.functions.Function0;

/**
 * Network callback that runs its action each time a network becomes available. MainActivity
 * registers one at a time with kind 0.
 */
public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final Function0 action;

    public ConnectivityCallback(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onAvailable(Network network) {
        // The Network argument is ignored, and so is the action's return value.
        this.action.invoke();
    }
}
