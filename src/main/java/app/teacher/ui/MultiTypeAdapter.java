/*
 * Binds one of three row kinds, picked once by the viewType passed to the constructor: 0 shows
 * Circular items, 1 shows LeaveRequestItem rows and any other value shows AttendanceRecord rows.
 * onCreateViewHolder inflates the matching layout and checks that its child views exist, and
 * onBindViewHolder casts both the holder and the item to that kind, so every entry in items must
 * match viewType. Absent text becomes an empty string or a default label, and status-like fields
 * choose both a label and a chip colour pair through Checks.tintChip.
 */
package app.teacher.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.lorvazo.teacherapp.model.AttendanceRecord;
import com.lorvazo.teacherapp.model.Circular;
import com.lorvazo.teacherapp.model.LeaveRequestItem;
import com.lorvazo.teacherapp.R;

import app.binding.ItemLeaveBinding;
import app.teacher.databinding.ItemCircularBinding;
import app.teacher.databinding.ItemRecordBinding;
import app.util.Checks;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.Locale;

public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be assigned before RecyclerView asks for the count; the list's element type must match
     * viewType, or the casts in onBindViewHolder fail.
     */
    public List items;
    /**
     * Fixed for the adapter's lifetime, so each adapter instance shows only one row kind.
     */
    public final int viewType;

    public MultiTypeAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the size of items.
        switch (viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter's own viewType picks the branch; the position only selects which item is
        // bound.
        switch (this.viewType) {
            case 0:
                CircularViewHolder circularVH = (CircularViewHolder) holder;
                Circular circular = (Circular) this.items.get(position);
                ItemCircularBinding binding = circularVH.binding;
                ((TextView) binding.secondary).setText(circular.getDate() != null ? circular.getDate() : "");
                ((TextView) binding.tertiary).setText(circular.getDetail() != null ? circular.getDetail() : "");
                // Circulars fill only the secondary and tertiary views, with a null date or detail
                // shown as empty text.
                return;
            case 1:
                LeaveViewHolder leaveVH = (LeaveViewHolder) holder;
                LeaveRequestItem leave = (LeaveRequestItem) this.items.get(position);
                ItemLeaveBinding binding2 = leaveVH.binding;
                ((TextView) binding2.typeText).setText(leave.getLeaveType() != null ? leave.getLeaveType() : "Leave");

                // Singular only for exactly 1: 1 gives "1 day", 3 gives "A to B (3 days)"; a null
                // start or end date leaves that side blank.
                String days = leave.getDays() == 1 ? "1 day" : leave.getDays() + " days";
                ((TextView) binding2.datesText).setText((leave.getFromDate() != null ? leave.getFromDate() : "") + " to " + (leave.getToDate() != null ? leave.getToDate() : "") + " (" + days + ")");

                ((TextView) binding2.reasonText).setText(leave.getReason() != null ? leave.getReason() : "");

                Chip statusChip = (Chip) binding2.statusChip;
                String status = leave.getStatus();
                // A null or blank status is labelled "Pending", but the colour test below still
                // sees the raw value.
                statusChip.setText(status != null && !StringsKt.isBlank(status) ? status : "Pending");

                // Matching is exact and case-sensitive: "Approved" is green, "Rejected" is red,
                // and anything else, including null or "approved", gets amber.
                if ("Approved".equals(status)) {
                    Checks.tintChip(statusChip, R.color.chip_green_bg, R.color.chip_green_text);
                } else if ("Rejected".equals(status)) {
                    Checks.tintChip(statusChip, R.color.chip_red_bg, R.color.chip_red_text);
                } else {
                    Checks.tintChip(statusChip, R.color.chip_amber_bg, R.color.chip_amber_text);
                }

                String decisionRemarks = leave.getDecisionRemarks();
                // Visibility is set in both directions because recycled holders may still show
                // remarks from an earlier item.
                if (decisionRemarks == null || StringsKt.isBlank(decisionRemarks)) {
                    ((TextView) binding2.remarksText).setVisibility(View.GONE);
                    // A blank remark hides the row and ends binding early.
                    return;
                }

                ((TextView) binding2.remarksText).setVisibility(View.VISIBLE);
                ((TextView) binding2.remarksText).setText("Admin remarks: " + decisionRemarks);
                // A non-blank remark is shown with its prefix, e.g. "Admin remarks: ok".
                return;
            default:
                // The attendance branch is the default case, so any viewType other than 0 or 1
                // lands here.
                ThreadViewHolder attendanceViewHolder = (ThreadViewHolder) holder;
                AttendanceRecord record = (AttendanceRecord) this.items.get(position);
                ItemRecordBinding binding3 = attendanceViewHolder.binding;
                ((TextView) binding3.dateText).setText(record.getDate() != null ? record.getDate() : "");
                Chip attendanceChip = (Chip) binding3.typeChip;

                String type = record.getType();
                // Uppercased with Locale.ROOT and then trimmed, so " p " becomes "P"; a null type
                // goes straight to "Not marked".
                String normalizedType = type != null ? StringsKt.trim(type.toUpperCase(Locale.ROOT)).toString() : null;
                if (normalizedType != null) {
                    // A single-character String hashes to its char code, so 65, 76 and 80 select
                    // "A", "L" and "P"; the equals check inside each case rejects other strings
                    // with the same hash.
                    switch (normalizedType.hashCode()) {
                        case 65:
                            if (normalizedType.equals("A")) {
                                attendanceChip.setText("Absent");
                                Checks.tintChip(attendanceChip, R.color.chip_red_bg, R.color.chip_red_text);
                                break;
                            }
                            // A string that only shares the hash of "A" falls back to "Not marked"
                            // with amber colours.
                            attendanceChip.setText("Not marked");
                            Checks.tintChip(attendanceChip, R.color.chip_amber_bg, R.color.chip_amber_text);
                            break;
                        case 76:
                            if (normalizedType.equals("L")) {
                                attendanceChip.setText("Leave");
                                Checks.tintChip(attendanceChip, R.color.chip_amber_bg, R.color.chip_amber_text);
                                break;
                            }
                            attendanceChip.setText("Not marked");
                            Checks.tintChip(attendanceChip, R.color.chip_amber_bg, R.color.chip_amber_text);
                            break;
                        case 80:
                            if (normalizedType.equals("P")) {
                                attendanceChip.setText("Present");
                                Checks.tintChip(attendanceChip, R.color.chip_green_bg, R.color.chip_green_text);
                                break;
                            }
                            attendanceChip.setText("Not marked");
                            Checks.tintChip(attendanceChip, R.color.chip_amber_bg, R.color.chip_amber_text);
                            break;
                        default:
                            // Any other code, such as "X" or an empty string, is also "Not marked"
                            // in amber.
                            attendanceChip.setText("Not marked");
                            Checks.tintChip(attendanceChip, R.color.chip_amber_bg, R.color.chip_amber_text);
                    }
                } else {
                    // A null type gets the same "Not marked" amber label.
                    attendanceChip.setText("Not marked");
                    Checks.tintChip(attendanceChip, R.color.chip_amber_bg, R.color.chip_amber_text);
                }

                String inTime = record.getInTime();
                // Null or blank times drop out of the joined text instead of showing an empty
                // "In:" or "Out:".
                String inPart = inTime != null && !StringsKt.isBlank(inTime) ? "In: " + inTime : null;
                String exitTime = record.getExitTime();
                String outPart = exitTime != null && !StringsKt.isBlank(exitTime) ? "Out: " + exitTime : null;

                TextView attendanceSecondaryText = (TextView) binding3.timesText;
                // Parts are joined with two spaces and no truncation (limit -1): both times give
                // "In: 08:00  Out: 15:00", one gives only that part, and neither gives an empty
                // string.
                attendanceSecondaryText.setText(CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{inPart, outPart}), "  ", "", "", -1, "...", null));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Keeps the inflated root so the failure path can resolve the missing ID's resource name.
        View firstView;
        // Set before each lookup, like in the fragment, so the exception names the first absent
        // child view.
        int missingId;
        switch (this.viewType) {
            case 0:
                View view12 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circular, parent, false);
                // The int argument of this method is ignored; the viewType field alone chooses the
                // layout.
                missingId = 2131296802;
                TextView firstTextView = (TextView) ViewBindings.findChildViewById(view12, 2131296802);
                if (firstTextView == null) {
                    // A missing child breaks out of the switch to the shared exception at the end.
                    firstView = view12;
                    break;
                } else {
                    missingId = 2131296805;
                    TextView secondTextView = (TextView) ViewBindings.findChildViewById(view12, 2131296805);
                    if (secondTextView == null) {
                        firstView = view12;
                        break;
                    } else {
                        // The circular row's root must be a MaterialCardView, since the binding is
                        // built around that cast.
                        ItemCircularBinding binding12 = new ItemCircularBinding((MaterialCardView) view12, firstTextView, secondTextView, 2);
                        return new CircularViewHolder(binding12);
                    }
                }
            case 1:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leave, parent, false);
                missingId = 2131296402;
                Chip statusChip = (Chip) ViewBindings.findChildViewById(view2, 2131296402);
                if (statusChip == null) {
                    firstView = view2;
                    break;
                } else {
                    missingId = 2131296803;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view2, 2131296803);
                    if (textView3 == null) {
                        firstView = view2;
                        break;
                    } else {
                        missingId = 2131296804;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view2, 2131296804);
                        if (textView4 == null) {
                            firstView = view2;
                            break;
                        } else {
                            missingId = 2131296825;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view2, 2131296825);
                            if (textView5 == null) {
                                firstView = view2;
                                break;
                            } else {
                                missingId = 2131296833;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view2, 2131296833);
                                if (textView6 == null) {
                                    firstView = view2;
                                    break;
                                } else {
                                    // The leave row needs all five children found above before its
                                    // binding and holder are built.
                                    ItemLeaveBinding binding2 = new ItemLeaveBinding((MaterialCardView) view2, statusChip, textView3, textView4, textView5, textView6, 1);
                                    return new LeaveViewHolder(binding2);
                                }
                            }
                        }
                    }
                }
            default:
                View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record, parent, false);
                missingId = 2131296403;
                Chip typeChip = (Chip) ViewBindings.findChildViewById(view3, 2131296403);
                if (typeChip == null) {
                    firstView = view3;
                    break;
                } else {
                    missingId = 2131296802;
                    TextView dateView = (TextView) ViewBindings.findChildViewById(view3, 2131296802);
                    if (dateView == null) {
                        firstView = view3;
                        break;
                    } else {
                        missingId = 2131296846;
                        TextView timesView = (TextView) ViewBindings.findChildViewById(view3, 2131296846);
                        if (timesView == null) {
                            firstView = view3;
                            break;
                        } else {
                            // Attendance rows use a ThreadViewHolder wrapping an
                            // ItemRecordBinding; onBindViewHolder casts back to that same type.
                            ItemRecordBinding binding = new ItemRecordBinding((MaterialCardView) view3, typeChip, dateView, timesView, 3);
                            return new ThreadViewHolder(binding);
                        }
                    }
                }
        }
        // Only reached through a break, after a failed lookup.
        String resourceName = firstView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
