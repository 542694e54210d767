/*
 * Watches one mark input field and, after each edit, refreshes that row's grade label and passes
 * the new text to a change callback.
 */
package app.teacher.ui;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;

public final class MarkTextWatcher implements TextWatcher {
    public final MarkViewHolder holder;
    /**
     * Captured when the row is bound. setMaxMarks rebinds every row, and each rebind creates a new
     * watcher with the new value.
     */
    public final double maxMarks;
    public final Function1 onChange;

    public MarkTextWatcher(MarkViewHolder markViewHolder, double d2, MarkChangeLambda markChangeLambda) {
        this.holder = markViewHolder;
        this.maxMarks = d2;
        this.onChange = markChangeLambda;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        String obj;
        if (editable == null || (obj = editable.toString()) == null) {
            obj = "";
        }
        this.holder.updateGrade(obj, this.maxMarks);
        this.onChange.invoke(obj);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }
}
