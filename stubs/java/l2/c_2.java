// Stand-in for okhttp3.internal.concurrent.TaskQueue as renamed by R8 (l2.c_2), for library copies.
package l2;

public class c_2 {
}
