/*
 * Every method branches on mode and reads the three loosely typed fields data, extra and keyed in
 * that mode's way. In roster mode, updateItems stores the rows, rebuilds an RFID-to-status map,
 * notifies, then runs an optional callback; binding reads each student's status from that map, not
 * from the row. In results mode, updateItems groups by subject, marks every subject collapsed and
 * flattens headers and rows into extra, which getItemViewType, onBindViewHolder and getItemCount
 * all index by position. Each cast assumes the fields hold what their mode put there.
 */
package app.teacher.ui;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.teacher.common.Checks;
import app.teacher.databinding.ItemResultHeaderBinding;
import app.teacher.databinding.ItemResultBinding;
import app.teacher.util.AppUtils;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.lorvazo.teacherapp.R;
import com.lorvazo.teacherapp.model.AttendanceRosterRow;
import com.lorvazo.teacherapp.model.ExamResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * Adapter with two modes.
 *
 * Mode 0 lists the attendance roster with a P/A/L chip group per student.
 * Mode 1 lists exam results grouped by subject; each subject has a section
 * header with exam count and score summary, and its rows are hidden while
 * the subject is collapsed.
 */
public final class ResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view types are used only in mode 1. Mode 0 keeps RecyclerView's default type 0, and
     * its view holder creation ignores the type.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ROW = 1;

    /**
     * Set once in the constructor. The casts of the three fields below are valid only for the mode
     * that filled them.
     */
    public final int mode;
    // mode 0: roster rows; mode 1: subjects whose rows are collapsed
    public Collection data;
    // mode 0: callback run after the roster is replaced; mode 1: flat list with headers + rows
    public Object extra;
    // mode 0: RFID → status; mode 1: subject → results
    public LinkedHashMap keyed;

    /**
     * Mode 1 starts with an empty grouping, an empty collapsed set and an empty flat list, so
     * getItemCount returns 0 before the first update. Mode 0 starts with an empty roster, no
     * callback and an empty status map.
     */
    public ResultsAdapter(int mode) {
        this.mode = mode;
        switch (mode) {
            case 1: {
                this.keyed = AppUtils.groupResultsBySubject(Collections.emptyList());
                Set collapsed = new LinkedHashSet<>();
                collapsed.addAll(keyed.keySet());
                this.data = collapsed;
                this.extra = buildItems();
                return;
            }
            default: {
                this.data = Collections.emptyList();
                this.extra = null;
                this.keyed = new LinkedHashMap<>();
                for (AttendanceRosterRow row : (List<AttendanceRosterRow>) data) {
                    keyed.put(row.getRfid(), row.getStatus());
                }
                return;
            }
        }
    }

    /**
     * Rebuilds the flat list in keyed's iteration order: each subject adds its header, then its
     * rows only if expanded. For two subjects with 2 and 3 results, the first collapsed, the list
     * is header, header, row, row, row: five items. Nothing refreshes extra on its own, so a
     * change to keyed or the collapsed set shows only once this result is stored in extra and the
     * adapter is notified.
     */
    public ArrayList buildItems() {
        ArrayList result = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) keyed.entrySet()) {
            String subject = (String) entry.getKey();
            List<ExamResult> results = (List<ExamResult>) entry.getValue();
            boolean isCollapsed = ((LinkedHashSet) data).contains(subject);

            // compute totals; missing or non-numeric marks count as 0
            int total = 0;
            for (ExamResult r : results) {
                String marks = r.getObtainedMarks();
                Double value = marks != null ? StringsKt.toDoubleOrNull(marks) : null;
                // Each value is truncated before summing: marks "45.5" and "30.7" add up to 45 +
                // 30 = 75, not 76.
                total += value != null ? (int) value.doubleValue() : 0;
            }
            // The maximum follows the same rule, so totals "50" and "50.9" give 100.
            int maxTotal = 0;
            for (ExamResult r : results) {
                String marks = r.getTotalMarks();
                Double value = marks != null ? StringsKt.toDoubleOrNull(marks) : null;
                maxTotal += value != null ? (int) value.doubleValue() : 0;
            }

            // section header
            result.add(new SectionHeader(
                    results.size(), total, maxTotal, subject, isCollapsed));

            // result rows (skip if collapsed)
            if (!isCollapsed) {
                for (ExamResult r : results) {
                    result.add(new ExamResultRow(r));
                }
            }
        }
        // A collapsed subject still contributes its header, so the list holds every header plus
        // the rows of expanded subjects only.
        return result;
    }

    /**
     * Replaces the adapter's contents. In mode 0, newItems must hold AttendanceRosterRow objects;
     * otherwise it must hold results that groupResultsBySubject turns into lists of ExamResult.
     */
    public final void updateItems(List newItems) {
        switch (mode) {
            case 0: {
                // The list is stored by reference with no copy taken.
                this.data = newItems;
                LinkedHashMap statuses = this.keyed;
                // The map is cleared and refilled in place, so statuses held for students missing
                // from the new roster are dropped. For duplicate RFIDs, the last row's status
                // wins.
                statuses.clear();
                for (AttendanceRosterRow row : (List<AttendanceRosterRow>) newItems) {
                    statuses.put(row.getRfid(), row.getStatus());
                }
                // The callback runs after the notification, so it sees the adapter already holding
                // the new roster.
                notifyDataSetChanged();
                Function0 onChanged = (Function0) this.extra;
                if (onChanged != null) {
                    onChanged.invoke();
                }
                return;
            }
            default: {
                // The grouping is replaced, but the collapsed set stays the same object: it is
                // emptied and refilled with every subject. After any update, each subject
                // therefore shows only its header.
                this.keyed = AppUtils.groupResultsBySubject(newItems);
                Set collapsed = (LinkedHashSet) this.data;
                collapsed.clear();
                collapsed.addAll(keyed.keySet());
                // The flat list has to be rebuilt after keyed and the collapsed set change, and
                // before the notification.
                this.extra = buildItems();
                notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (mode) {
            case 1:
                // Headers map to TYPE_HEADER; anything else, meaning the result rows, maps to
                // TYPE_ROW.
                return ((ArrayList) extra).get(position) instanceof SectionHeader ? TYPE_HEADER : TYPE_ROW;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attendance_row, parent, false);
                // Each child is looked up in turn, and id always holds the latest lookup, so a
                // failure names the first view not found.
                int id = 2131296392;
                Chip firstChip = ViewBindings.findChildViewById(view, id);
                if (firstChip != null) {
                    id = 2131296398;
                    ChipGroup chipGroup = ViewBindings.findChildViewById(view, id);
                    if (chipGroup != null) {
                        id = 2131296400;
                        Chip secondChip = ViewBindings.findChildViewById(view, id);
                        if (secondChip != null) {
                            id = 2131296401;
                            Chip thirdChip = ViewBindings.findChildViewById(view, id);
                            if (thirdChip != null) {
                                id = 2131296816;
                                TextView firstText = ViewBindings.findChildViewById(view, id);
                                if (firstText != null) {
                                    id = 2131296829;
                                    TextView secondText = ViewBindings.findChildViewById(view, id);
                                    if (secondText != null) {
                                        id = 2131296835;
                                        TextView thirdText = ViewBindings.findChildViewById(view, id);
                                        if (thirdText != null) {
                                            // The layout root is cast to a card, so it must be a
                                            // MaterialCardView.
                                            MaterialCardView card = (MaterialCardView) view;
                                            ItemResultBinding binding = new ItemResultBinding(card, firstChip,
                                                    chipGroup, secondChip, thirdChip, firstText, secondText, thirdText);
                                            return new StatusCardViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the lookups above returned null.
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            default: {
                // In mode 1, the type from getItemViewType picks the layout: any type other than
                // TYPE_HEADER gets a row.
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());

                if (viewType == TYPE_HEADER) {
                    View view = inflater.inflate(R.layout.item_result_header, parent, false);
                    int id = 2131296522;
                    ImageView chevron = ViewBindings.findChildViewById(view, id);
                    if (chevron != null) {
                        id = 2131296685;
                        LinearProgressIndicator progress = ViewBindings.findChildViewById(view, id);
                        if (progress != null) {
                            id = 2131296819;
                            TextView firstText = ViewBindings.findChildViewById(view, id);
                            if (firstText != null) {
                                id = 2131296821;
                                TextView secondText = ViewBindings.findChildViewById(view, id);
                                if (secondText != null) {
                                    id = 2131296822;
                                    TextView thirdText = ViewBindings.findChildViewById(view, id);
                                    if (thirdText != null) {
                                        LinearLayout root = (LinearLayout) view;
                                        ItemResultHeaderBinding binding = new ItemResultHeaderBinding(root, chevron,
                                                progress, firstText, secondText, thirdText);
                                        // Header holders are built with a ResultHandler that
                                        // references this adapter; row holders below get a
                                        // CardViewHolder.
                                        return new RowViewHolder(binding, new ResultHandler(2, this));
                                    }
                                }
                            }
                        }
                    }
                    // Same failure rule as the roster layout: the message names the first header
                    // child that was not found.
                    throw new NullPointerException(
                            "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                }

                View view = inflater.inflate(R.layout.item_result_row, parent, false);
                int id = 2131296402;
                Chip chip = ViewBindings.findChildViewById(view, id);
                if (chip != null) {
                    id = 2131296686;
                    LinearProgressIndicator progress = ViewBindings.findChildViewById(view, id);
                    if (progress != null) {
                        id = 2131296817;
                        TextView firstText = ViewBindings.findChildViewById(view, id);
                        if (firstText != null) {
                            id = 2131296826;
                            TextView secondText = ViewBindings.findChildViewById(view, id);
                            if (secondText != null) {
                                id = 2131296831;
                                TextView thirdText = ViewBindings.findChildViewById(view, id);
                                if (thirdText != null) {
                                    id = 2131296842;
                                    TextView fourthText = ViewBindings.findChildViewById(view, id);
                                    if (fourthText != null) {
                                        id = 2131296845;
                                        TextView fifthText = ViewBindings.findChildViewById(view, id);
                                        if (fifthText != null) {
                                            MaterialCardView card = (MaterialCardView) view;
                                            // The roster fills this binding in a different order.
                                            // Here the progress indicator takes the slot the
                                            // roster fills with its chip group, so one binding
                                            // field holds different view classes per mode, and
                                            // each bind casts it accordingly.
                                            ItemResultBinding binding = new ItemResultBinding(card, chip, progress,
                                                    firstText, secondText, thirdText, fourthText, fifthText);
                                            return new CardViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
    }

    /**
     * Fills a holder from the item at position. Roster mode reads data and keyed; results mode
     * reads the flat list in extra, where the item's class decides whether header or row binding
     * runs.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0: {
                StatusCardViewHolder rosterHolder = (StatusCardViewHolder) holder;
                AttendanceRosterRow row = (AttendanceRosterRow) ((List) data).get(position);
                // The status shown is whatever keyed holds for this RFID, which may differ from
                // row.getStatus() if the map changed after updateItems.
                String status = (String) keyed.get(row.getRfid());
                RowStatusCallback onStatusChange = new RowStatusCallback(this, row, 0);
                ItemResultBinding binding = rosterHolder.binding;

                // Serial numbers are 1-based and padded to two digits: position 0 shows "01", 11
                // shows "12", and 99 shows "100".
                binding.value.setText(String.format("%02d", position + 1));
                String name = row.getName();
                binding.title.setText(name == null ? "-" : name);

                // second line: father's name when known, else the RFID
                String fatherName = row.getFatherName();
                String detail;
                String prefix;
                // A blank father's name such as "  " counts as missing, so the RFID line is shown
                // instead.
                if (fatherName != null && !StringsKt.isBlank(fatherName)) {
                    detail = row.getFatherName();
                    prefix = "S/O ";
                } else {
                    detail = row.getRfid();
                    prefix = "RFID: ";
                }
                binding.subtitle.setText(prefix + detail);

                // detach the listener while the stored status is restored
                ChipGroup group = (ChipGroup) binding.group;
                // A recycled holder still carries the listener of the row it last showed. Without
                // clearing it, setting these chips would report the restored state through that
                // old listener.
                group.setOnCheckedStateChangeListener(null);
                ((Chip) binding.detail).setChecked("P".equals(status));
                ((Chip) binding.chipStatus).setChecked("A".equals(status));
                ((Chip) binding.badge).setChecked("L".equals(status));
                // Attached only after all three chips are set. At most one status matches, and a
                // null or unknown status leaves all three unchecked.
                group.setOnCheckedStateChangeListener(new ChipSelectionListener(rosterHolder, 1, onStatusChange));
                return;
            }
            default: {
                // Each item in extra is either a SectionHeader or an ExamResultRow; any other
                // ResultItem would bind nothing.
                ResultItem item = (ResultItem) ((ArrayList) extra).get(position);

                if (item instanceof SectionHeader) {
                    RowViewHolder rowHolder = (RowViewHolder) holder;
                    SectionHeader header = (SectionHeader) item;

                    int exams = header.count;
                    int obtained = header.obtainedTotal;
                    int max = header.maxTotal;
                    // The percentage uses the truncated integer totals. When it is null, the badge
                    // shows "-" and the bar shows 0.
                    Integer pct = AppUtils.computePercentage((double) obtained, (double) max);
                    ItemResultHeaderBinding binding = rowHolder.binding;

                    ((TextView) binding.title).setText(header.title + " (" + exams + ")");
                    ((TextView) binding.total).setText("Total: " + obtained + " / " + max);

                    String pctText = pct != null ? pct + "%" : "-";
                    TextView percent = (TextView) binding.percent;
                    percent.setText(pctText);

                    // rotate chevron based on collapse state
                    float rotation = header.collapsed ? -90f : 0f;
                    ((ImageView) binding.chevron).setRotation(rotation);

                    // tap on header
                    LinearLayout root = (LinearLayout) binding.root;
                    // A header tap goes to ItemClickListener, which gets this holder and the
                    // header item with its collapsed flag as built.
                    root.setOnClickListener(new ItemClickListener(rowHolder, 2, header));

                    // The header color depends on the percentage alone, since no status is passed.
                    int color = Checks.statusColor(null, pct);
                    ColorStateList tint = ColorStateList.valueOf(root.getContext().getColor(color));
                    percent.setBackgroundTintList(tint);

                    LinearProgressIndicator progress = (LinearProgressIndicator) binding.progress;
                    progress.setIndicatorColor(tint.getDefaultColor());
                    progress.setTrackColor(root.getContext().getColor(R.color.gh_surface2));
                    progress.setProgress(pct != null ? pct : 0);
                } else if (item instanceof ExamResultRow) {
                    CardViewHolder cardHolder = (CardViewHolder) holder;
                    ExamResult result = ((ExamResultRow) item).result;

                    // parse marks as double; non-numeric marks give no percentage
                    String obtainedText = result.getObtainedMarks();
                    // Unlike the header totals, row marks keep their fractions: "45.5" of "50" is
                    // passed on as 45.5 and 50.0.
                    Double obtained = obtainedText != null ? StringsKt.toDoubleOrNull(obtainedText) : null;
                    String totalText = result.getTotalMarks();
                    Integer pct = AppUtils.computePercentage(obtained,
                            totalText != null ? StringsKt.toDoubleOrNull(totalText) : null);
                    ItemResultBinding binding = (ItemResultBinding) cardHolder.binding;

                    // badge: subject
                    String subject = result.getSubject();
                    ((TextView) binding.badge).setText(subject == null ? "-" : subject);

                    // detail: session + date
                    List<String> parts = new ArrayList<>();
                    for (String part : new String[]{result.getSession(), result.getDate()}) {
                        if (part != null) {
                            parts.add(part);
                        }
                    }
                    String detail = String.join(" \u2022 ", parts);
                    ((TextView) binding.detail).setText(detail);

                    // title: obtained / total marks
                    String examType = result.getObtainedMarks() != null ?
                            result.getObtainedMarks() : "A";
                    // Missing obtained marks show as "A" and a missing total as "-", so null
                    // obtained marks of "50" read "A / 50".
                    binding.title.setText(examType + " / " +
                            (result.getTotalMarks() != null ? result.getTotalMarks() : "-"));

                    // subtitle: grade
                    binding.subtitle.setText(result.getGrade() != null ?
                            result.getGrade() : "-");

                    // status chip
                    Chip chip = (Chip) binding.chipStatus;
                    String raw = result.getStatus();
                    // Trimming and lowercasing with the root locale makes " PASSED " into
                    // "passed", whatever the device language.
                    String normalized = StringsKt.trim((CharSequence) (raw == null ? "" : raw)).toString()
                            .toLowerCase(Locale.ROOT);
                    // A null or blank status shows as "Absent" and, because its normalized text is
                    // empty, gets red colors.
                    chip.setText(raw != null && !StringsKt.isBlank(raw) ? raw : "Absent");

                    // chip color based on status
                    if (normalized.isEmpty() || normalized.contains("absent")) {
                        Checks.applyChipColors(chip, R.color.gh_red, R.color.gh_red_bg);
                    } else if (normalized.contains("fail")) {
                        Checks.applyChipColors(chip, R.color.gh_red, R.color.gh_red_bg);
                    } else if (normalized.contains("pass")) {
                        Checks.applyChipColors(chip, R.color.gh_green, R.color.gh_green_bg);
                    } else {
                        Checks.applyChipColors(chip, R.color.gh_amber, R.color.gh_amber_bg);
                    }

                    // percentage, else the grade
                    String pctText;
                    // With non-numeric marks and grade "B+", the value badge shows "B+".
                    if (pct != null) {
                        pctText = pct + "%";
                    } else {
                        String grade = result.getGrade();
                        pctText = grade != null && !StringsKt.isBlank(grade) ? grade : "-";
                    }
                    binding.value.setText(pctText);

                    // Unlike headers, rows pick the badge tint from both the raw status and the
                    // percentage.
                    int color = Checks.statusColor(result.getStatus(), pct);
                    View card = (MaterialCardView) binding.card;
                    ColorStateList tint = ColorStateList.valueOf(card.getContext().getColor(color));
                    binding.value.setBackgroundTintList(tint);

                    // mini progress for percentage
                    LinearProgressIndicator progress = (LinearProgressIndicator) binding.group;
                    // Without a percentage the bar is hidden, and its colors and progress keep
                    // whatever was set before.
                    progress.setVisibility(pct != null ? View.VISIBLE : View.GONE);
                    if (pct != null) {
                        progress.setIndicatorColor(tint.getDefaultColor());
                        progress.setTrackColor(card.getContext().getColor(R.color.gh_surface2));
                        progress.setProgress(pct);
                    }
                }
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Mode 0 counts roster rows; otherwise the count includes headers, so two subjects with
        // one of them expanded over 3 results give 5.
        switch (mode) {
            case 0:
                return ((List) data).size();
            default:
                return ((ArrayList) extra).size();
        }
    }
}
