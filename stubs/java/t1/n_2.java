// Stand-in for com.google.gson.JsonIOException as renamed by R8 (t1.n_2), for library copies.
package t1;

public class n_2 extends RuntimeException {
    public n_2(String message) {
        super(message);
    }
}
