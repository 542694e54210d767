/*
 * Watches text fields on three screens, chosen by kind. After each edit, the max-marks field
 * pushes its parsed value into the marks roster adapter. The student lookup and result search
 * fields debounce the query: each keystroke cancels the search still waiting in the fragment's
 * main handler and posts a new DelayedTask to run after 350 ms, so only the text left after a
 * pause is searched. Trimmed queries shorter than two characters hide the results list instead of
 * searching.
 */
package app.teacher.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.LinearLayout;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.task.DelayedTask;
import app.teacher.binding.FragmentStaffLookupBinding;
import app.teacher.databinding.ResultSearchBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SearchTextWatcher implements TextWatcher {
    // 0: max-marks field, 1: student lookup search, other: result search
    public final int kind;
    public final Fragment owner;

    public SearchTextWatcher(int kind, Fragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    private final void onEditableEnd(Editable editable) {
    }

    private final void onEditableStart(Editable editable) {
    }

    private final void onTextChangeEndA(int start, int before, int count, CharSequence text) {
    }

    private final void onTextChangeEndB(int start, int before, int count, CharSequence text) {
    }

    private final void onTextChangeStartA(int start, int before, int count, CharSequence text) {
    }

    private final void onTextChangeStartB(int start, int before, int count, CharSequence text) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Only the max-marks field acts after a change; the search fields do their work in
        // onTextChanged.
        switch (kind) {
            case 0: {
                double maxMarks;
                String text = s != null ? s.toString() : null;
                if (text == null) {
                    text = "";
                }
                // Empty or non-numeric text falls back to 100: 50 gives 50.0, while an empty field
                // or abc gives 100.0.
                Double maxMarks2 = StringsKt.toDoubleOrNull(text);
                if (maxMarks2 == null) {
                    maxMarks = 100.0d;
                } else {
                    maxMarks = maxMarks2.doubleValue();
                }
                ((MarksFragment) this.owner).rosterAdapter.setMaxMarks(maxMarks);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (kind) {
            case 0:
                break;
            case 1: {
                StudentLookupFragment fragment = (StudentLookupFragment) this.owner;
                // Cancelling first means that typing abc quickly runs one search for abc rather
                // than one per keystroke.
                Runnable pending = fragment.pendingCallback;
                if (pending != null) {
                    fragment.mainHandler.removeCallbacks(pending);
                }
                String text;
                String query;
                if (s != null && (text = s.toString()) != null) {
                    // Trimming keeps spaces at either end from counting, so " a " has length 1 and
                    // counts as too short.
                    query = StringsKt.trim((CharSequence) text).toString();
                } else {
                    query = null;
                }
                if (query == null) {
                    query = "";
                }
                // Too short to search: hide the results list
                if (query.length() < 2) {
                    FragmentStaffLookupBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((RecyclerView) binding.placeholderList).setVisibility(View.GONE);
                    // The prompt is shown again only when no student is chosen, so a selected
                    // student's details stay on screen.
                    if (fragment.selectedStudent == null) {
                        FragmentStaffLookupBinding binding2 = fragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        ((LinearLayout) binding2.messageLayout).setVisibility(View.VISIBLE);
                    }
                    break;
                }
                DelayedTask task = new DelayedTask(fragment, 5, query);
                // Stored so the next keystroke can cancel it before it runs.
                fragment.pendingCallback = task;
                fragment.mainHandler.postDelayed(task, 350L);
                break;
            }
            default: {
                ResultSearchFragment fragment = (ResultSearchFragment) this.owner;
                Runnable pending = fragment.pendingSearch;
                if (pending != null) {
                    fragment.getMainHandler().removeCallbacks(pending);
                }
                String text;
                String query;
                if (s != null && (text = s.toString()) != null) {
                    query = StringsKt.trim((CharSequence) text).toString();
                } else {
                    query = null;
                }
                if (query == null) {
                    query = "";
                }
                if (query.length() < 2) {
                    ResultSearchBinding binding = fragment.get_binding();
                    Intrinsics.checkNotNull(binding);
                    ((RecyclerView) binding.searchList).setVisibility(View.GONE);
                    // As with student lookup, the prompt is shown again only when no result
                    // summary is selected.
                    if (fragment.getSelectedSummary() == null) {
                        ResultSearchBinding binding2 = fragment.get_binding();
                        Intrinsics.checkNotNull(binding2);
                        ((LinearLayout) binding2.promptLayout).setVisibility(View.VISIBLE);
                    }
                } else {
                    DelayedTask task = new DelayedTask(fragment, 6, query);
                    // Stored so the next keystroke can cancel this search before the 350 ms delay
                    // ends.
                    fragment.pendingSearch = task;
                    fragment.getMainHandler().postDelayed(task, 350L);
                }
                return;
            }
        }
    }
}
