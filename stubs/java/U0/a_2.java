// Stand-in for a com.google.android.material internal listener interface (R8-renamed U0.a_2).
package U0;

public interface a_2 {
}
