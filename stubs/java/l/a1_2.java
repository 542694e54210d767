// Stand-in for androidx.appcompat.widget.Toolbar.SavedState (l.a1_2), R8-renamed; only the Parcel constructor ParcelableCreator calls.
package l;

import android.os.Parcel;

public class a1_2 {

    public a1_2(Parcel parcel, ClassLoader loader) {
    }
}
