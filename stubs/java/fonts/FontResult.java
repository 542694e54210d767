// Stand-in for androidx.core.provider.FontsContractCompat.FontInfo (invented name fonts.FontResult).
package fonts;

import android.net.Uri;

public class FontResult {
    public int status;
    public Uri source;
}
