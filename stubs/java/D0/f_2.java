// Stand-in for the R8 holder D0.f_2 of WorkConstraintsTracker's lambda singleton (i_2 = app.database.SimpleNameMapper.INSTANCE).
package D0;

public final class f_2 {
    public static final Object i_2 = app.database.SimpleNameMapper.INSTANCE;
}
