/*
 * Holds one exam result row decoded by Gson: term, class, subject, obtained and total marks, date,
 * session, grade and status. Every value, including the marks, is kept as the String it arrived
 * as, so any arithmetic such as a percentage has to parse the text first. Equality, hashing and
 * toString each use all nine fields in declaration order.
 */
package com.lorvazo.teacherapp.model;

import T1.i;

import com.google.gson.annotations.SerializedName;

public final class ExamResult {

    /**
     * The JSON keys carry st_ and ex_ prefixes, which the annotations map onto plain field names.
     */
    @SerializedName("st_term")
    private String term;

    @SerializedName("st_class")
    private String className;

    @SerializedName("ex_subject")
    private String subject;

    /**
     * Stored as text, so a caller that parses an obtained value of "45" and a total of "50" gets
     * 45/50 = 90%.
     */
    @SerializedName("ex_omarks")
    private String obtainedMarks;

    @SerializedName("ex_totalm")
    private String totalMarks;

    @SerializedName("ex_date")
    private String date;

    /**
     * Mapped from "session_name" rather than a prefixed key.
     */
    @SerializedName("session_name")
    private String session;

    @SerializedName("grade")
    private String grade;

    @SerializedName("status")
    private String status;

    public final String getClassName() {
        return this.className;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getGrade() {
        return this.grade;
    }

    public final String getObtainedMarks() {
        return this.obtainedMarks;
    }

    public final String getSession() {
        return this.session;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final String getTerm() {
        return this.term;
    }

    public final String getTotalMarks() {
        return this.totalMarks;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExamResult)) {
            return false;
        }
        ExamResult other = (ExamResult) o;
        // Each field is compared through i.a, and the chain stops at the first mismatch.
        return i.a(this.term, other.term)
                && i.a(this.className, other.className)
                && i.a(this.subject, other.subject)
                && i.a(this.obtainedMarks, other.obtainedMarks)
                && i.a(this.totalMarks, other.totalMarks)
                && i.a(this.date, other.date)
                && i.a(this.session, other.session)
                && i.a(this.grade, other.grade)
                && i.a(this.status, other.status);
    }

    @Override
    public final int hashCode() {
        // Every field here falls back to 0 when null, so a row with all nine fields null hashes to
        // 0, and one with only status "P" (hash 80) also yields 80 because status is folded last
        // onto a running value of 0.
        int result = this.term == null ? 0 : this.term.hashCode();
        result = result * 31 + (this.className == null ? 0 : this.className.hashCode());
        result = result * 31 + (this.subject == null ? 0 : this.subject.hashCode());
        result = result * 31 + (this.obtainedMarks == null ? 0 : this.obtainedMarks.hashCode());
        result = result * 31 + (this.totalMarks == null ? 0 : this.totalMarks.hashCode());
        result = result * 31 + (this.date == null ? 0 : this.date.hashCode());
        result = result * 31 + (this.session == null ? 0 : this.session.hashCode());
        result = result * 31 + (this.grade == null ? 0 : this.grade.hashCode());
        result = result * 31 + (this.status == null ? 0 : this.status.hashCode());
        return result;
    }

    /**
     * Labels use the Java field names, not the JSON keys.
     */
    @Override
    public final String toString() {
        return "ExamResult(term=" + this.term + ", className=" + this.className + ", subject=" + this.subject
                + ", obtainedMarks=" + this.obtainedMarks + ", totalMarks=" + this.totalMarks + ", date=" + this.date
                + ", session=" + this.session + ", grade=" + this.grade + ", status=" + this.status + ")";
    }
}
