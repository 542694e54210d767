// Stand-in for androidx.core.view.ContentInfoCompat API-31 helpers (R8-renamed C0.b_2).
package C0;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class b_2 {

    public static ContentInfo.Builder e(ClipData clip, int source) {
        // Gives null, not a ContentInfo.Builder for the clip.
        return null;
    }

    public static void j(ContentInfo.Builder builder, int flags) {
    }

    public static void k(ContentInfo.Builder builder, Uri linkUri) {
    }

    public static void l(ContentInfo.Builder builder, Bundle extras) {
    }
}
