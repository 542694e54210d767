// Stand-in for an R8 string-concatenation outline class (C1.a_2), for library copies.
package C1;

public final class a_2 {
    public static String j(String first, String second, String third) {
        return first + second + third;
    }

    // a + b (g6: CoordinatorLayoutParams).
    public static String s(String first, String second) {
        return first + second;
    }

    // R8's stub for an impossible checkcast: the code throws right after it (g2: ActivityActionLambda).
    public static void t(Object value) {
    }
}
