// Stand-in for an R8 string-concatenation outline class (C1.a_2), for library copies.
package C1;

public final class a_2 {
    public static String j(String first, String second, String third) {
        return first + second + third;
    }
}
