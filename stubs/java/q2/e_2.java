// Stand-in for an OkHttp platform companion (R8-renamed q2.e_2): d = its isSupported flag.
package q2;

public final class e_2 {
    public static boolean d;
}
