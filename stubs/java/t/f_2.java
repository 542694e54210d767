// Stand-in for androidx.constraintlayout.core.SolverVariable (R8-renamed t.f_2): j = id.
package t;

public class f_2 {
    public int j;
    public float[] p = new float[9];
}
