/*
 * Binds a list of MarksRosterRow items to editable mark-entry rows. It keeps each student's
 * current mark text in a map keyed by admission number, so edits outlive view recycling. setItems
 * fills the map from each row's obtained value. Binding reads the map, shows the mark and its
 * grade, and attaches a fresh text watcher. The save click handler reads the same map.
 */
package app.teacher.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.lorvazo.teacherapp.R;
import com.lorvazo.teacherapp.model.MarksRosterRow;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import app.databinding.ItemMarkEntryBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MarksAdapter extends RecyclerView.Adapter {
    /**
     * Starts as the shared empty list. setItems replaces it with the caller's list.
     */
    public List items = kotlin.collections.EmptyList.INSTANCE;
    public double maxMarks = 100.0d;
    /**
     * Admission number maps to mark text, with "" for none. Insertion order follows items, so save
     * requests list students in roster order.
     */
    public final LinkedHashMap marksByAdmission = new LinkedHashMap();

    public MarksAdapter() {
        for (MarksRosterRow marksRosterRow : (List<MarksRosterRow>) this.items) {
            String admissionNo = marksRosterRow.getAdmissionNo();
            String obtained = marksRosterRow.getObtained();
            if (obtained == null) {
                obtained = "";
            }
            this.marksByAdmission.put(admissionNo, obtained);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
        MarkViewHolder markViewHolder = (MarkViewHolder) viewHolder;
        MarksRosterRow marksRosterRow = (MarksRosterRow) this.items.get(i2);
        double d2 = this.maxMarks;
        // The map, not the row's original value, supplies the text, so marks typed earlier
        // reappear when a row is rebound.
        String marks = (String) this.marksByAdmission.get(marksRosterRow.getAdmissionNo());
        if (marks == null) {
            marks = "";
        }
        MarkChangeLambda markChangeLambda = new MarkChangeLambda(this, marksRosterRow, 1);
        ItemMarkEntryBinding markEntryBinding = markViewHolder.binding;
        ((TextView) markEntryBinding.indexText).setText(String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i2 + 1)}, 1)));
        String name = marksRosterRow.getName();
        if (name == null) {
            name = "-";
        }
        ((TextView) markEntryBinding.nameText).setText(name);
        ((TextView) markEntryBinding.detailText).setText(H1.j_2.w0(H1.i.V(new String[]{C1.a_2.s("Adm #", marksRosterRow.getAdmissionNo()), marksRosterRow.getGroup()}), " • ", null, null, null, 62));
        // The grade is set directly here, because the watcher is attached only after setText
        // below.
        markViewHolder.updateGrade(marks, d2);
        MarkTextWatcher markTextWatcher = markViewHolder.watcher;
        TextInputEditText textInputEditText = (TextInputEditText) markEntryBinding.marksInput;
        // The old watcher must be removed before setText. Otherwise the new text would fire the
        // previous row's callback and record this row's mark against another student.
        if (markTextWatcher != null) {
            textInputEditText.removeTextChangedListener(markTextWatcher);
        }
        textInputEditText.setText(marks);
        // Places the cursor at the end of the restored text.
        textInputEditText.setSelection(marks.length());
        MarkTextWatcher markTextWatcher2 = new MarkTextWatcher(markViewHolder, d2, markChangeLambda);
        textInputEditText.addTextChangedListener(markTextWatcher2);
        markViewHolder.watcher = markTextWatcher2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mark_entry, viewGroup, false);
        // i3 always holds the id being looked up, so the exception names the first view missing
        // from item_mark_entry.
        int i3 = R.id.marksInput;
        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.marksInput);
        if (textInputEditText != null) {
            i3 = R.id.indexText;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.indexText);
            if (textView != null) {
                i3 = R.id.nameText;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.nameText);
                if (textView2 != null) {
                    i3 = R.id.detailText;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.detailText);
                    if (textView3 != null) {
                        i3 = R.id.gradeText;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.gradeText);
                        if (textView4 != null) {
                            return new MarkViewHolder(new ItemMarkEntryBinding((MaterialCardView) inflate, textInputEditText, textView, textView2, textView3, textView4, 2));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
    }

    public final void setItems(List list) {
        Intrinsics.checkNotNullParameter(list, "newItems");
        // The list is kept as given, not copied. A later change by the caller shows only after
        // another notify.
        this.items = list;
        this.marksByAdmission.clear();
        for (MarksRosterRow marksRosterRow : (List<MarksRosterRow>) list) {
            String admissionNo = marksRosterRow.getAdmissionNo();
            String obtained = marksRosterRow.getObtained();
            if (obtained == null) {
                obtained = "";
            }
            // If two rows share an admission number, the later row's value replaces the earlier
            // one and the entry keeps its first position.
            this.marksByAdmission.put(admissionNo, obtained);
        }
        notifyDataSetChanged();
    }

    public final void setMaxMarks(double d2) {
        // Any value that is not positive, including NaN, falls back to 100. For example, 0 becomes
        // 100 and 50 stays 50. Every row is rebound so grades use the new maximum.
        this.maxMarks = d2 > 0.0d ? d2 : 100.0d;
        notifyDataSetChanged();
    }
}
