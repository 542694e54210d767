// Stand-in for kotlinx.coroutines.CompletableJob as renamed by R8 (a2.S_2), for library copies.
package a2;

public interface S_2 extends k_2 {
}
