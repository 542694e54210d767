// Stand-in for androidx.work.impl.constraints.controllers.NetworkMeteredController (R8-renamed E0.f_2).
package E0;

public class f_2 extends e_2 {

    /**
     * Ignores the tracker, so field a stays null.
     */
    public f_2(F0.f_2 tracker) {
    }
}
