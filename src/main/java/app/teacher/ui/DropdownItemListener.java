/*
 * Reloads the MarksFragment roster whenever an item is picked from a dropdown list.
 */
package app.teacher.ui;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.internal.Intrinsics;

public final class DropdownItemListener implements AdapterView.OnItemClickListener {
    public final MarksFragment owner;

    public DropdownItemListener(MarksFragment marksFragment) {
        this.owner = marksFragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i2, long j2) {
        MarksFragment marksFragment = this.owner;
        Intrinsics.checkNotNullParameter(marksFragment, "this$0");
        marksFragment.loadMarksRoster();
    }
}
