// Stand-in for kotlin.Unit as renamed by R8 (G1.k_2; `a` = Unit.INSTANCE), for library copies.
package G1;

public final class k_2 {
    public static final k_2 a = new k_2();

    public String toString() {
        return "kotlin.Unit";
    }
}
