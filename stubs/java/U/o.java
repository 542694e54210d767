// Stand-in for androidx.core.widget.TextViewCompat.Api28Impl (private, R8-renamed U.o).
package U;

import android.icu.text.DecimalFormatSymbols;
import android.text.PrecomputedText;
import android.widget.TextView;

/**
 * Every method ignores its arguments; none forward.
 */
public final class o {

    public static String[] b(DecimalFormatSymbols symbols) {
        return null;
    }

    public static PrecomputedText.Params c(TextView textView) {
        return null;
    }

    public static void d(TextView textView, int firstBaselineToTopHeight) {
    }
}
