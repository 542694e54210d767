/*
 * Wraps one exam result as an item of the results adapter's flat list. Equality and hashing use
 * the wrapped result, so two rows are equal exactly when their results are equal.
 */
package app.teacher.ui;

import com.lorvazo.teacherapp.model.ExamResult;

import java.util.Objects;

/** Result data row — subject, score, grade, marks, and pass/fail status. */
public final class ExamResultRow extends ResultItem {
    public final ExamResult result;

    public ExamResultRow(ExamResult result) {
        this.result = result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExamResultRow)) {
            return false;
        }
        ExamResultRow that = (ExamResultRow) o;
        return Objects.equals(result, that.result);
    }

    @Override
    public int hashCode() {
        return result.hashCode();
    }

    @Override
    public String toString() {
        return "Row(result=" + result + ")";
    }
}
