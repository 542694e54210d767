// Stand-in for androidx.activity.FullyDrawnReporter (R8-renamed l_2; a = its report lambda).
package androidx.activity;

public class l_2 {

    public static void a(l_2 reporter) {
    }
}
