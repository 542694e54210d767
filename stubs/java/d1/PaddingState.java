// Stand-in for com.google.android.material.internal.ViewUtils.RelativePadding (R8 name d1.PaddingState), for the library copy in MessagesCallback.
package d1;

public class PaddingState {
    public int start;
    public int top;
    public int end;
    public int bottom;
}
