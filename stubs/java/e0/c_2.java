// Stand-in for androidx.lifecycle.viewmodel.CreationExtras (R8-renamed e0.c_2).
package e0;

public class c_2 {
}
