// Stand-in for androidx.core.view.ContentInfoCompat.Compat (R8-renamed O.e_2; a getClip, f getFlags, l getWrapped, o getSource).
package O;

import android.content.ClipData;
import android.view.ContentInfo;

public interface e_2 {
    ClipData a();

    int f();

    ContentInfo l();

    int o();
}
