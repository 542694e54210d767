// Stand-in for androidx.recyclerview.widget.RecyclerView.SavedState (i0.U_2), R8-renamed; only the Parcel constructor ParcelableCreator calls.
package i0;

import android.os.Parcel;

public class U_2 {

    public U_2(Parcel parcel, ClassLoader loader) {
    }
}
