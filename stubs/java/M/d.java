// Stand-in for androidx.core.text.PrecomputedTextCompat.Params (R8-renamed M.d).
package M;

import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

public class d {

    public d(PrecomputedText.Params params) {
    }

    /**
     * Stores none of its arguments, unlike PrecomputedTextCompat.Params.
     */
    public d(TextPaint textPaint, TextDirectionHeuristic textDirection, int breakStrategy, int hyphenationFrequency) {
    }
}
