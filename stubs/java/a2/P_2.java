// Stand-in for kotlinx.coroutines.JobCancellationException (internal; R8-renamed a2.P_2), for library copies.
package a2;

import java.util.concurrent.CancellationException;

public class P_2 extends CancellationException {

    public P_2(String message, Throwable cause, Object job) {
        // Drops cause and job, whereas JobCancellationException keeps both.
        super(message);
    }
}
