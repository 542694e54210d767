// Stand-in for kotlinx.coroutines.CompletedExceptionally (internal; R8-renamed a2.m_2), for library copies.
package a2;

public class m_2 {
}
