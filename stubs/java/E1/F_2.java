// Stand-in for the R8-narrowed channel close-handler type E1.F_2 (a kotlin Function1<Throwable?, Unit>), for library copies.
package E1;

public interface F_2 {
}
