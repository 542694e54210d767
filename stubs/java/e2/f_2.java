// Stand-in for kotlinx.coroutines.flow.internal.CombineKt$combineInternal$2 (internal; R8-renamed e2.f_2), for library copies.
package e2;

public class f_2 {

    public f_2(Object[] flows, Object arrayFactory, Object transform, Object collector, Object continuation) {
    }
}
