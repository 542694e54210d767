// Stand-in for okhttp3.internal.concurrent.Task as renamed by R8 (l2.a_2; c queue), for library copies.
package l2;

public class a_2 {
    public c_2 c;
}
