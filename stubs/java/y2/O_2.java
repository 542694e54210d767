// Stand-in for retrofit2.Response as renamed by R8 (y2.O_2), for library copies.
package y2;

public class O_2 {
}
