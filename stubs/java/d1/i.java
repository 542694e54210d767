// Stand-in for com.google.android.material.internal.ParcelableSparseArray (d1.i), R8-renamed; only the Parcel constructor ParcelableCreator calls.
package d1;

import android.os.Parcel;

public class i {

    public i(Parcel parcel, ClassLoader loader) {
    }
}
