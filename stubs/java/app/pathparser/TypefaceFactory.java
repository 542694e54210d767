// Stand-in for androidx.core.graphics.TypefaceCompat (invented name app.pathparser.TypefaceFactory): impl = its TypefaceCompatBaseImpl.
package app.pathparser;

import android.content.Context;
import android.graphics.Typeface;

public class TypefaceFactory {
    public static TypefaceFactory impl;

    public Typeface createFromFonts(Context context, standin.fonts.FontResult[] fonts, int style) {
        return null;
    }
}
