/*
 * Immutable value for one subject header in the results list. ResultsAdapter.buildItems fills it
 * with the exam count, the truncated sums of obtained and maximum marks, and whether the subject
 * is collapsed. Equality compares all five fields, so flipping the collapsed flag produces a
 * different item.
 */
package app.teacher.ui;

import java.util.Objects;

/** Subject header row — shows subject name, exam count, total score, and % badge. */
public final class SectionHeader extends ResultItem {
    public final String title;
    public final int count;
    public final boolean collapsed;
    public final int obtainedTotal;
    public final int maxTotal;

    /**
     * The argument order differs from the field order: count, obtained and maximum come before the
     * title.
     */
    public SectionHeader(int count, int obtainedTotal, int maxTotal, String title, boolean collapsed) {
        this.title = title;
        this.count = count;
        this.collapsed = collapsed;
        this.obtainedTotal = obtainedTotal;
        this.maxTotal = maxTotal;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SectionHeader)) {
            return false;
        }
        SectionHeader that = (SectionHeader) o;
        return Objects.equals(title, that.title)
                && count == that.count
                && collapsed == that.collapsed
                && obtainedTotal == that.obtainedTotal
                && maxTotal == that.maxTotal;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier hash over the same five fields that equals compares, so equal
        // headers have equal hashes.
        int result = title.hashCode();
        result = 31 * result + Integer.hashCode(count);
        result = 31 * result + Boolean.hashCode(collapsed);
        result = 31 * result + Integer.hashCode(obtainedTotal);
        return 31 * result + Integer.hashCode(maxTotal);
    }

    @Override
    public String toString() {
        return "Header(title=" + title
                + ", count=" + count
                + ", collapsed=" + collapsed
                + ", obtainedTotal=" + obtainedTotal
                + ", maxTotal=" + maxTotal + ")";
    }
}
