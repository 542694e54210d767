// Stand-in for the library classes R8 merged under app.sync2.AttendanceItemBinding: androidx.emoji2.text.MetadataRepo (ctor) and androidx.work.impl.constraints.trackers.Trackers.
package app.sync2;

import android.graphics.Typeface;

public class AttendanceItemBinding {

    public AttendanceItemBinding(Typeface typeface, Object metadataList) {
    }
}
