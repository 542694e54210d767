// Stand-in for com.google.android.material.internal.CheckableImageButton.SavedState (d1.b_2), R8-renamed; only the Parcel constructor ParcelableCreator calls.
package d1;

import android.os.Parcel;

public class b_2 {

    public b_2(Parcel parcel, ClassLoader loader) {
    }
}
