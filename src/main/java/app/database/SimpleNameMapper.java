/*
 * A one-argument function that maps its input, cast to E0.e_2, to the simple name of that object's
 * runtime class. INSTANCE is a shared instance with arity 1.
 */
package app.database;

public final class SimpleNameMapper extends T1.j_2 implements S1.l_2 {
    public static final SimpleNameMapper INSTANCE = new SimpleNameMapper(1);

    public SimpleNameMapper(int arity) {
        super(arity);
    }

    @Override
    public final Object h(Object obj) {
        E0.e_2 controller = (E0.e_2) obj;
        T1.i.e(controller, "it");
        return controller.getClass().getSimpleName();
    }
}
