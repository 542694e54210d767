// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout.SavedState (A.i), R8-renamed; only the Parcel constructor ParcelableCreator calls.
package A;

import android.os.Parcel;

public class i {

    public i(Parcel parcel, ClassLoader loader) {
    }
}
