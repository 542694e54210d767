// Stand-in for androidx.transition.Transition (R8-renamed u0.o), as the copied notification lambdas name it: no members used.
package u0;

public class o {
}
