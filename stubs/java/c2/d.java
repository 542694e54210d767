// Stand-in for kotlinx.coroutines.channels.BufferedChannel as renamed by R8 (c2.d), for library copies.
package c2;

public abstract class d implements h {
}
