// Stand-in for kotlinx.coroutines.JobSupport.Finishing (private; R8-renamed a2.V_2; d = isCancelling), for library copies.
package a2;

public class V_2 {

    public boolean d() {
        return false;
    }
}
