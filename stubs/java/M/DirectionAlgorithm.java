// Stand-in for androidx.core.text.TextDirectionHeuristicsCompat.TextDirectionAlgorithm (R8 name M.DirectionAlgorithm), for the library copy in MessagesCallback.
package M;

public interface DirectionAlgorithm {
    int checkRtl(int start, CharSequence text);
}
