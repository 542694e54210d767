// Stand-in for a com.google.android.material.internal listener interface (R8-renamed d1.g_2).
package d1;

public interface g_2 {
}
