/*
 * A one-argument Kotlin function object made for each roster row. When invoked with a status, it
 * records the status in the adapter's keyed map under the row's RFID, then calls the adapter's
 * change callback if one is set. It always returns Unit.
 */
package app.teacher.ui;

import com.lorvazo.teacherapp.model.AttendanceRosterRow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Status callback of one roster row (ResultsAdapter mode 0): stores the chosen status ("P", "A",
 * "L" or null) under the row's RFID, then runs the adapter's change callback.
 */
public final class RowStatusCallback extends Lambda implements Function1 {
    public final int kind;
    public final ResultsAdapter adapter;
    public final AttendanceRosterRow row;

    public RowStatusCallback(ResultsAdapter adapter, AttendanceRosterRow row, int kind) {
        super(1);
        this.kind = kind;
        this.adapter = adapter;
        this.row = row;
    }

    @Override
    public final Object invoke(Object status) {
        // The cast expects callers to pass a String or null; any other type throws
        // ClassCastException before anything is stored.
        adapter.keyed.put(row.getRfid(), (String) status);
        // extra is cast to a no-argument function. It runs after the store, so the callback sees
        // the new status.
        Function0 onChanged = (Function0) adapter.extra;
        if (onChanged != null) {
            onChanged.invoke();
        }
        return Unit.INSTANCE;
    }
}
