/*
 * Holds one mark-entry row and turns the typed mark into a grade label, using the mark's
 * percentage of the maximum.
 */
package app.teacher.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.databinding.ItemMarkEntryBinding;
import kotlin.text.StringsKt;

public final class MarkViewHolder extends RecyclerView.ViewHolder {
    public final ItemMarkEntryBinding binding;
    /**
     * The watcher currently attached to marksInput. MarksAdapter keeps it here so a rebind can
     * detach it first.
     */
    public MarkTextWatcher watcher;

    public MarkViewHolder(ItemMarkEntryBinding markEntryBinding) {
        super((MaterialCardView) markEntryBinding.card);
        this.binding = markEntryBinding;
    }

    /**
     * "A" or "a", ignoring surrounding spaces, shows Absent. Non-numeric text or a maximum of 0 or
     * less shows "-". Otherwise the percentage picks a band: 90 and up is A+, 80 is A, 70 is B, 60
     * is C, 40 is D, and anything lower is F. For example, 45 of 50 gives 90 and A+, while 39 of
     * 100 gives F. Marks above the maximum still give A+.
     */
    public final void updateGrade(String str, double d2) {
        String obj = StringsKt.trim(str).toString();
        ItemMarkEntryBinding markEntryBinding = this.binding;
        if (StringsKt.equals(obj, "A", true)) {
            ((TextView) markEntryBinding.gradeText).setText("Absent");
            return;
        }
        Double doubleOrNull = StringsKt.toDoubleOrNull(str);
        if (doubleOrNull == null || d2 <= 0.0d) {
            ((TextView) markEntryBinding.gradeText).setText("-");
            return;
        }
        TextView textView = (TextView) markEntryBinding.gradeText;
        double doubleValue = (doubleOrNull.doubleValue() / d2) * 100.0d;
        textView.setText(doubleValue >= 90.0d ? "A+" : doubleValue >= 80.0d ? "A" : doubleValue >= 70.0d ? "B" : doubleValue >= 60.0d ? "C" : doubleValue >= 40.0d ? "D" : "F");
    }
}
