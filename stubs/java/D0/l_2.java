// Stand-in for androidx.work.impl.constraints.WorkConstraintsTrackerKt (R8-renamed D0.l_2; a = TAG).
package D0;

public final class l_2 {
    public static String a;
}
