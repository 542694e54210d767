/*
 * Implements a one-argument Kotlin callback whose behaviour is picked by kind: kind 0 takes a
 * FeeRecord and shows its fields in a dialog, and any other kind takes a StudentSummary and makes
 * it the owner fragment's selected student. Both branches work on the StudentLookupFragment given
 * at construction and return Unit. The fee branch inflates a dialog layout, finds seven child
 * TextViews, fills each with a record field or a fallback for missing values, and shows the view
 * in a Material alert dialog. The student branch reads the fragment's binding through non-null
 * checks, so it throws if it runs while that binding is null.
 */
package app.teacher.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import app.teacher.binding.FragmentStaffLookupBinding;
import com.lorvazo.teacherapp.model.FeeRecord;
import com.lorvazo.teacherapp.model.StudentSummary;
import com.lorvazo.teacherapp.R;

import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Extends Lambda with arity 1 so one instance can be passed wherever a Kotlin Function1 is
 * expected; the same class serves both callbacks, told apart only by kind.
 */
public final class FeeRecordHandler extends Lambda implements Function1 {
    /**
     * Picks the branch in invoke: 0 builds the fee-record dialog, any other value handles a
     * student selection, and the argument must be of the matching type or the cast fails.
     */
    public final int kind;
    /**
     * Supplies the Context for the dialog in kind 0 and receives the selected student and view
     * updates in the other kind.
     */
    public final StudentLookupFragment owner;

    public FeeRecordHandler(StudentLookupFragment recordsFragment, int kind) {
        // The 1 passed up is the arity reported by Lambda, matching the single argument of invoke.
        super(1);
        this.kind = kind;
        this.owner = recordsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                FeeRecord feeRecord = (FeeRecord) obj;
                Intrinsics.checkNotNullParameter(feeRecord, "it");
                // The Context returned by the owner's L() is used both to inflate the layout and
                // to build the dialog.
                Context context = this.owner.L();
                LayoutInflater inflater = LayoutInflater.from(context);
                // Inflated with no parent and not attached, so the root view is handed to the
                // dialog on its own later.
                View view = inflater.inflate(R.layout.dialog_fee_record, null, false);
                // i always holds the id of the lookup in progress, so when a lookup returns null
                // the exception at the end can name the view that was missing.
                int i = 2131296806;
                // The lookups nest: each runs only after the previous one found its view, and
                // control drops straight to the throw as soon as one comes back null.
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296806);
                if (textView != null) {
                    i = 2131296807;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131296807);
                    if (textView2 != null) {
                        i = 2131296808;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131296808);
                        if (textView3 != null) {
                            i = 2131296809;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131296809);
                            if (textView4 != null) {
                                i = 2131296810;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131296810);
                                if (textView5 != null) {
                                    i = 2131296811;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, 2131296811);
                                    if (textView6 != null) {
                                        i = 2131296812;
                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, 2131296812);
                                        if (textView7 != null) {
                                            CharSequence charSequence = null;
                                            // Joins month and year with a slash, skipping
                                            // whichever is null, with no length limit; a month of
                                            // "May" with a null year gives "May", and both null
                                            // give an empty string.
                                            String period = CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{feeRecord.getMonth(), feeRecord.getYear()}), "/", "", "", -1, "...", null);
                                            // An empty or whitespace-only period, as when both
                                            // month and year are null, falls back to a fixed
                                            // heading.
                                            if (StringsKt.isBlank(period)) {
                                                period = "Fee Detail";
                                            }
                                            textView7.setText(period);
                                            StringBuilder sb = new StringBuilder("Challan #");
                                            String challanNo = feeRecord.getChallanNo();
                                            if (challanNo == null) {
                                                challanNo = "-";
                                            }
                                            sb.append(challanNo);
                                            textView6.setText(sb.toString());
                                            StringBuilder sb2 = new StringBuilder("PKR ");
                                            String totalFee = feeRecord.getTotalFee();
                                            // The two checks together give the fee text when
                                            // present and "0" otherwise, so the line reads "PKR 0"
                                            // for a missing total.
                                            if (totalFee != null) {
                                                charSequence = totalFee;
                                            }
                                            if (totalFee == null) {
                                                charSequence = "0";
                                            }
                                            sb2.append(charSequence);
                                            textView5.setText(sb2.toString());
                                            StringBuilder sb3 = new StringBuilder("PKR ");
                                            String feePaid = feeRecord.getFeePaid();
                                            if (feePaid == null) {
                                                feePaid = "0";
                                            }
                                            sb3.append(feePaid);
                                            textView3.setText(sb3.toString());
                                            // A blank due date is treated like a missing one, so
                                            // both show "-".
                                            String dueDate = feeRecord.getDueDate();
                                            if (dueDate != null) {
                                                if (StringsKt.isBlank(dueDate)) {
                                                    dueDate = null;
                                                }
                                                if (dueDate == null) {
                                                    dueDate = "-";
                                                }
                                            } else {
                                                dueDate = "-";
                                            }
                                            textView2.setText(dueDate);
                                            String status = feeRecord.getStatus();
                                            if (status == null) {
                                                status = "";
                                            }
                                            // Trimming and lower-casing with Locale.ROOT lets the
                                            // matching below ignore case and surrounding spaces
                                            // without depending on the device locale.
                                            String lowerCase = StringsKt.trim(status).toString().toLowerCase(Locale.ROOT);
                                            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                                            String str = "-";
                                            // Counts as paid only when the text contains "paid"
                                            // but neither "unpaid" nor "partial", because both of
                                            // those also contain "paid"; " Paid " matches, while
                                            // "UNPAID" and "partial paid" do not.
                                            if (StringsKt.contains(lowerCase, "paid", false) && !StringsKt.contains(lowerCase, "unpaid", false) && !StringsKt.contains(lowerCase, "partial", false)) {
                                                String date = feeRecord.getDate();
                                                // For a paid record the payment date is shown, or
                                                // "-" when that date is null or blank.
                                                if (date != null && !StringsKt.isBlank(date)) {
                                                    str = date;
                                                }
                                            } else {
                                                // Every status that is not paid, including a null
                                                // status turned into an empty string above, shows
                                                // this text.
                                                str = "Not paid yet";
                                            }
                                            textView4.setText(str);
                                            String balance = feeRecord.getBalance();
                                            StringBuilder sb4 = new StringBuilder("PKR ");
                                            if (balance == null) {
                                                balance = "0";
                                            }
                                            sb4.append(balance);
                                            textView.setText(sb4.toString());
                                            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context);
                                            // The root of the inflated layout must be a
                                            // LinearLayout for this cast to succeed.
                                            dialogBuilder.setView((LinearLayout) view);
                                            dialogBuilder.create().show();
                                            return Unit.INSTANCE;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; i still holds that lookup's id, so the
                // message names the missing view by its resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
            default:
                StudentSummary studentSummary = (StudentSummary) obj;
                Intrinsics.checkNotNullParameter(studentSummary, "it");
                StudentLookupFragment recordsFragment = this.owner;
                // The chosen student is stored on the fragment before any view updates and before
                // loadSelectedData is called.
                recordsFragment.selectedStudent = studentSummary;
                FragmentStaffLookupBinding attendanceBinding2 = recordsFragment.binding;
                // Each binding access is checked for null, so this branch throws if the fragment's
                // view binding has been cleared.
                Intrinsics.checkNotNull(attendanceBinding2);
                ((TextView) attendanceBinding2.titleText).setText(studentSummary.getDisplayName() + " (" + studentSummary.getSubtitle() + ")");
                // Shows the content layout and the chip group and hides the placeholder list once
                // a student is chosen.
                FragmentStaffLookupBinding attendanceBinding22 = recordsFragment.binding;
                Intrinsics.checkNotNull(attendanceBinding22);
                ((LinearLayout) attendanceBinding22.contentLayout).setVisibility(View.VISIBLE);
                FragmentStaffLookupBinding attendanceBinding23 = recordsFragment.binding;
                Intrinsics.checkNotNull(attendanceBinding23);
                ((ChipGroup) attendanceBinding23.chipGroup).setVisibility(View.VISIBLE);
                FragmentStaffLookupBinding attendanceBinding24 = recordsFragment.binding;
                Intrinsics.checkNotNull(attendanceBinding24);
                ((RecyclerView) attendanceBinding24.placeholderList).setVisibility(View.GONE);
                // Empties the search input after a selection.
                FragmentStaffLookupBinding attendanceBinding25 = recordsFragment.binding;
                Intrinsics.checkNotNull(attendanceBinding25);
                ((TextInputEditText) attendanceBinding25.searchInput).setText("");
                // Called last, after the title, visibility and search text have been updated.
                recordsFragment.loadSelectedData();
                return Unit.INSTANCE;
        }
    }
}
