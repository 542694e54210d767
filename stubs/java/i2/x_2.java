// Stand-in for okhttp3.Protocol (R8-renamed i2.x_2; i = its protocol string).
package i2;

public class x_2 {
    public static x_2 HTTP_1_0;
    public String i;
}
