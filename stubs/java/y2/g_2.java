// Stand-in for retrofit2.Callback as renamed by R8 (y2.g_2: h = onResponse, p = onFailure), for library copies.
package y2;

public interface g_2 {
    void h(d call, O_2 response);

    void p(d call, Throwable throwable);
}
