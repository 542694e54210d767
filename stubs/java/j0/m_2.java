// Stand-in for androidx.room.SharedSQLiteStatement (R8-renamed j0.m_2; m = createNewStatement).
package j0;

public class m_2 {

    public Object m() {
        return null;
    }
}
