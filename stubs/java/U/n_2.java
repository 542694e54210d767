// Stand-in for androidx.core.widget.TextViewCompat.Api24Impl (private, R8-renamed U.n_2).
package U;

import android.icu.text.DecimalFormatSymbols;

import java.util.Locale;

public final class n_2 {

    public static DecimalFormatSymbols a(Locale locale) {
        // Returns null, whereas DecimalFormatSymbols.getInstance returns an instance.
        return null;
    }
}
