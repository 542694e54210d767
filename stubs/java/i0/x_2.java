// Stand-in for the R8-merged class i0.x_2 (kind 12 = FrameworkSQLiteOpenHelper.DBRefHolder).
package i0;

public class x_2 {

    public x_2(int kind) {
    }

    // TaskRunner.RealBackend's executor (g4: app.teacher.ui.TaskRunnable case 16).
    public Object j;
}
