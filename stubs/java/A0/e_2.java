// Stand-in for the R8-merged Runnable lambdas A0.e_2 (kind 7 = ConstraintTracker's listener notification).
package A0;

public class e_2 implements Runnable {

    public e_2(Object first, int kind, Object second) {
    }

    @Override
    public void run() {
    }
}
