// Stand-in for kotlinx.coroutines.CancellableContinuationImpl as renamed by R8 (a2.e_2; k = resumeWith), for library copies.
package a2;

public class e_2 implements d {
    public void k(Object result) {
    }
}
