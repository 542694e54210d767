// Stand-in for com.google.android.material.textfield.TextInputLayout.SavedState (p1.z_2), R8-renamed; only the Parcel constructor ParcelableCreator calls.
package p1;

import android.os.Parcel;

public class z_2 {

    public z_2(Parcel parcel, ClassLoader loader) {
    }
}
