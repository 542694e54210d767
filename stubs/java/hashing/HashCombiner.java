// Stand-in for R8's outlined string-concat and failing-cast helpers (invented name hashing.HashCombiner).
package hashing;

public class HashCombiner {

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static void failCast(Object value) {
    }
}
