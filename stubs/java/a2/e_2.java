// Stand-in for kotlinx.coroutines.CancellableContinuationImpl as renamed by R8 (a2.e_2; k = resumeWith), for library copies.
package a2;

public class e_2 implements d {
    /**
     * Drops the result, whereas resumeWith resumes the suspended caller.
     */
    public void k(Object result) {
    }

    // invokeOnCancellation(segment, index) (g6: c2/s_2).
    public void a(f2.u_2 segment, int index) {
    }
}
