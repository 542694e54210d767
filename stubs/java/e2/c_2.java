// Stand-in for an R8-narrowed kotlinx.coroutines continuation type (e2.c_2), for library copies.
package e2;

public class c_2 {
}
