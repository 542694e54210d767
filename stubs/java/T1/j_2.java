// Stand-in for kotlin.jvm.internal.Lambda as renamed by R8 (T1.j_2); hands on to the real Lambda.
package T1;

public abstract class j_2 extends kotlin.jvm.internal.Lambda {

    public j_2(int arity) {
        super(arity);
    }
}
