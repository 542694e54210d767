// Stand-in for okio.BufferedSource as renamed by R8 (w2.j_2), for library copies.
package w2;

public interface j_2 {
}
