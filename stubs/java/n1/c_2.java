// Stand-in for a com.google.android.material SavedState (n1.c_2), R8-renamed; only the Parcel constructor ParcelableCreator calls.
package n1;

import android.os.Parcel;

public class c_2 {

    public c_2(Parcel parcel, ClassLoader loader) {
    }
}
