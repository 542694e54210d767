// Stand-in for kotlin.jvm.internal.Lambda under the invented name T1.Lambda (FeeRecordHandler); hands on to the real Lambda.
package T1;

public abstract class Lambda extends kotlin.jvm.internal.Lambda {
    public Lambda(int arity) {
        super(arity);
    }
}
