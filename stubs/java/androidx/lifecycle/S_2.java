// Stand-in for androidx.lifecycle.ViewModel (R8-renamed S_2).
package androidx.lifecycle;

public class S_2 {
}
