// Stand-in for retrofit2.Converter as renamed by R8 (y2.l_2: g = convert), for library copies.
package y2;

public interface l_2 {
    Object g(Object value);
}
