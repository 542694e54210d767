// Stand-in for androidx.appcompat.app.AppCompatDelegateImpl.AutoNightModeManager (R8-renamed g.w_2; j = onChange).
package g;

public class w_2 {

    public void j() {
    }
}
