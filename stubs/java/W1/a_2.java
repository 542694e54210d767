// Stand-in for kotlin.ranges.IntProgression as renamed by R8 (W1.a_2; i = first, j = last), for library copies.
package W1;

public class a_2 {
    public int i;
    public int j;
}
