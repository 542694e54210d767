// Stand-in for an R8-renamed library-internal interface (p1.y) that ActivityCallbacks also implements; no members used.
package p1;

public interface y_2 {
}
