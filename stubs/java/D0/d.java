// Stand-in for androidx.work.impl.constraints.NetworkState (R8-renamed D0.d).
package D0;

public class d {

    /**
     * Stores none of the four flags, unlike NetworkState.
     */
    public d(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
    }
}
