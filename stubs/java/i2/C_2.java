// Stand-in for okhttp3.Response as renamed by R8 (i2.C_2), for library copies.
package i2;

public class C_2 {
}
