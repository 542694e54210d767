// Stand-in for androidx.work.impl.constraints.controllers.NetworkNotRoamingController (R8-renamed E0.g_2).
package E0;

public class g_2 extends e_2 {

    /**
     * Ignores the tracker, so field a stays null.
     */
    public g_2(F0.f_2 tracker) {
    }
}
