// Stand-in for kotlinx.coroutines.channels.Channel as renamed by R8 (c2.h), for library copies.
package c2;

public interface h extends t_2, u_2 {
}
