// Stand-in for androidx.work.Operation as renamed by R8 (y0.y_2: h = State.IN_PROGRESS), for library copies.
package y0;

public interface y_2 {
    a.a_2 h = new a.a_2();
}
