// Stand-in for the battery/storage/network ConstraintControllers R8 merged as E0.a_2.
package E0;

public class a_2 extends e_2 {

    /**
     * Ignores the tracker, so field a stays null, unlike ConstraintController.
     */
    public a_2(F0.f_2 tracker, int kind) {
    }

    public a_2(F0.a_2 tracker) {
    }
}
