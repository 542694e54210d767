// Stand-in for kotlin.jvm.functions.Function0 as renamed by R8 (S1.a_2).
package S1;

public interface a_2 {
}
