// Stand-in for androidx.emoji2.text.UnprecomputeTextOnModificationSpannable as renamed by R8 (z_2), for library copies.
package androidx.emoji2.text;

import android.text.Spannable;

public class z_2 {
    public z_2(Spannable text) {
    }

    /**
     * Stores no span, whereas the real class sets it on the text.
     */
    public void setSpan(Object what, int start, int end, int flags) {
    }
}
