// Stand-in for kotlin.ranges.IntRange as renamed by R8 (W1.c_2), for library copies.
package W1;

public class c_2 extends a_2 {
}
