// Stand-in for kotlinx.coroutines.flow.Flow as renamed by R8 (d2.f_2; a = collect), for library copies.
package d2;

public interface f_2 {
    Object a(g_2 collector, K1.d continuation);
}
