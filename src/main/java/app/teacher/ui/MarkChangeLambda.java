package app.teacher.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvazo.teacherapp.model.AttendanceRosterRow;
import com.lorvazo.teacherapp.model.MarksRosterRow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callback for one row that receives the new value. kind 0 expects a ResultsAdapter (roster) and an
 * AttendanceRosterRow; other kinds expect a MarksAdapter and a MarksRosterRow.
 */
public final class MarkChangeLambda extends Lambda implements Function1 {
    // 0: attendance status change, other: marks value change
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final Object row;

    public MarkChangeLambda(RecyclerView.Adapter owner, Object row, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.row = row;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                String status = (String) obj;
                ResultsAdapter adapter = (ResultsAdapter) this.owner;
                // Keyed by RFID in the same map the save step filters. A null status is stored as
                // it is, and saving later drops it.
                adapter.keyed.put(((AttendanceRosterRow) row).getRfid(), status);
                Function0 onChanged = (Function0) adapter.extra;
                if (onChanged != null) {
                    onChanged.invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                String newValue = (String) obj;
                ((MarksAdapter) this.owner).marksByAdmission.put(((MarksRosterRow) row).getAdmissionNo(), newValue);
                return Unit.INSTANCE;
            }
        }
    }
}
