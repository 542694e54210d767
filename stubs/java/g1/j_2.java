// Stand-in for com.google.android.material.navigation.NavigationBarView.SavedState (g1.j_2), R8-renamed; only the Parcel constructor ParcelableCreator calls.
package g1;

import android.os.Parcel;

public class j_2 {

    public j_2(Parcel parcel, ClassLoader loader) {
    }
}
