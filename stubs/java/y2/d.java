// Stand-in for retrofit2.Call as renamed by R8 (y2.d), for library copies.
package y2;

public interface d {
}
