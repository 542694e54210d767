// Stand-in for androidx.core.view.WindowInsetsCompat (R8 name O.WindowInsetsState), for the library copy in MessagesCallback.
package O;

public class WindowInsetsState {
    public InsetsImpl impl;

    public int systemBottomInset() {
        return 0;
    }
}
