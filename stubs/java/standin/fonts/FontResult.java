// Stand-in for androidx.core.provider.FontsContractCompat.FontInfo (invented name fonts.FontResult; moved to standin.fonts: a top-level `fonts/` dir on the class path hides Robolectric's system fonts).
package standin.fonts;

import android.net.Uri;

public class FontResult {
    public int status;
    public Uri source;
}
