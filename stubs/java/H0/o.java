// Stand-in for androidx.work.impl.model.WorkSpec (R8-renamed H0.o): a = id, t_3 = generation.
package H0;

public class o {
    public String a;
    public int t_3;
}
