// Stand-in for a com.google.android.material SavedState (T0.c_2), R8-renamed; only the Parcel constructor ParcelableCreator calls.
package T0;

import android.os.Parcel;

public class c_2 {

    public c_2(Parcel parcel, ClassLoader loader) {
    }
}
