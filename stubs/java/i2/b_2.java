// Stand-in for an unidentified okhttp3 singleton (R8 name i2.b_2, field d), for the library case of MultiCallbackAdapter.
package i2;

public class b_2 {
    public static final b_2 d = new b_2();
}
