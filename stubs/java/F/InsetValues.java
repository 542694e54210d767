// Stand-in for androidx.core.graphics.Insets (R8 name F.InsetValues), for the library copy in MessagesCallback.
package F;

public class InsetValues {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
