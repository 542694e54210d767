// Stand-in for androidx.core.view.ContentInfoCompat.BuilderCompat (R8-renamed O.c_2; e build, m setExtras, n setLinkUri, s setFlags).
package O;

import android.net.Uri;
import android.os.Bundle;

public interface c_2 {
    f_2 e();

    void m(Bundle extras);

    void n(Uri linkUri);

    void s(int flags);
}
