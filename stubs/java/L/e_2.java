// Stand-in for androidx.core.provider.FontRequestWorker.TypefaceResult as renamed by R8 (L.e_2: a = typeface, b = result), for library copies.
package L;

import android.graphics.Typeface;

public class e_2 {
    public Typeface a;
    public int b;
}
