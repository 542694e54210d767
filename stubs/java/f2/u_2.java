// Stand-in for kotlinx.coroutines.internal.Segment (internal; R8-renamed f2.u_2), for library copies.
package f2;

public class u_2 {
}
