// Stand-in for a com.google.android.material SavedState (U0.b_2), R8-renamed; only the Parcel constructor ParcelableCreator calls.
package U0;

import android.os.Parcel;

public class b_2 {

    public b_2(Parcel parcel, ClassLoader loader) {
    }
}
