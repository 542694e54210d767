// Stand-in for the R8-merged static helper app.teacher.util.l_2 (f = androidx.core.graphics.PathParser.copyOfRange from 0).
package app.teacher.util;

public final class l_2 {

    public static float[] f(float[] original, int end) {
        // Returns null, whereas PathParser.copyOfRange returns a copied array.
        return null;
    }
}
