/*
 * Reacts to chip group selections in three ways, chosen by kind. For class chips on the attendance
 * and marks screens, the checked chip's Integer tag is an index into the class list given as
 * source. The class found is stored in AssignedClassStore, and the target fragment then reloads
 * its roster. For a roster row's status chips, the checked chip becomes P, A or L and is passed to
 * that row's callback.
 */
package app.teacher.ui;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.lorvazo.teacherapp.model.AssignedClass;

import java.util.ArrayList;
import java.util.List;

import app.biometric.AssignedClassStore;
import app.teacher.databinding.ItemResultBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ChipSelectionListener implements ChipGroup.OnCheckedStateChangeListener {
    // 0: attendance class chips, 1: status chips of a row, other: marks class chips
    public final int kind;
    /**
     * What source and target hold depends on kind: a class list and a fragment for class chips, or
     * a StatusCardViewHolder and a one-argument callback for kind 1. A mismatch fails with
     * ClassCastException on the first selection.
     */
    public final Object source;
    public final Object target;

    public ChipSelectionListener(Object source, int kind, Object target) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(ChipGroup group, List<Integer> list) {
        Object selected = null;
        Object target = this.target;
        Object source = this.source;
        switch (kind) {
            case 0: {
                List classes = (List) source;
                AttendanceFragment fragment = (AttendanceFragment) target;
                Integer checkedId = (Integer) H1.j_2.t0(list);
                // If no chip is checked, the view is missing or the tag is not an Integer, the
                // stored class stays as it was and no reload happens.
                if (checkedId != null) {
                    View view = (Chip) group.findViewById(checkedId);
                    if (view != null) {
                        Object tag = view.getTag();
                        Integer index;
                        if (tag instanceof Integer) {
                            index = (Integer) tag;
                        } else {
                            index = null;
                        }
                        if (index != null) {
                            int position = index;
                            List storedClasses = AssignedClassStore.classes;
                            // An index outside the list stores null rather than throwing. With two
                            // classes, tag 2 exceeds last index 1, so selectedClass becomes null
                            // and the save tap will ask for a class.
                            AssignedClassStore.selectedClass = (AssignedClass) (position >= 0 && position <= CollectionsKt.getLastIndex(classes)
                                    ? classes.get(position) : selected);
                            fragment.loadAttendanceRoster();
                        }
                    }
                }
                return;
            }
            case 1: {
                StatusCardViewHolder holder = (StatusCardViewHolder) source;
                Function1 onChange = (Function1) target;
                Integer checkedId = (Integer) H1.j_2.t0(list);
                ItemResultBinding binding = holder.binding;
                int presentId = ((Chip) binding.presentChip).getId();
                // Compares the checked id with each chip's id in turn. With no chip checked, or an
                // id matching none of them, selected stays null, so the row's status is cleared
                // and saving leaves that row out.
                if (checkedId == null || checkedId.intValue() != presentId) {
                    int absentId = ((Chip) binding.absentChip).getId();
                    if (checkedId == null || checkedId.intValue() != absentId) {
                        int lateId = ((Chip) binding.lateChip).getId();
                        if (checkedId != null && checkedId.intValue() == lateId) {
                            selected = "L";
                        }
                    } else {
                        selected = "A";
                    }
                } else {
                    selected = "P";
                }
                onChange.invoke(selected);
                return;
            }
            default: {
                List classes = (List) source;
                MarksFragment fragment = (MarksFragment) target;
                Integer checkedId = (Integer) H1.j_2.t0(list);
                if (checkedId != null) {
                    View view = (Chip) group.findViewById(checkedId);
                    if (view != null) {
                        Object tag = view.getTag();
                        Integer index;
                        if (tag instanceof Integer) {
                            index = (Integer) tag;
                        } else {
                            index = null;
                        }
                        if (index != null) {
                            int position = index;
                            List storedClasses = AssignedClassStore.classes;
                            // Same bounds rule as kind 0, but the class goes into previousClass
                            // and the marks roster is reloaded.
                            AssignedClassStore.previousClass = (AssignedClass) (position >= 0 && position <= CollectionsKt.getLastIndex(classes)
                                    ? classes.get(position) : selected);
                            fragment.loadMarksRoster();
                        }
                    }
                }
                return;
            }
        }
    }
}
