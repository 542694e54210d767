// Stand-in for kotlinx.coroutines.channels.ChannelIterator as renamed by R8 (c2.a_2), for library copies.
package c2;

public interface a_2 {
}
