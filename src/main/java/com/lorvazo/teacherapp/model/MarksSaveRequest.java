/*
 * Builds the body that saves one batch of marks: class, section, campus, subject, term, exam date
 * and total marks, plus the list of per-student MarksRowInput rows. The constructor requires
 * className, section and subject to be non-null and stores the rest as given. equals, hashCode and
 * toString then read all eight fields. Gson writes className under the JSON key class, since class
 * is a Java keyword and cannot be a field name.
 */
package com.lorvazo.teacherapp.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class MarksSaveRequest {

    @SerializedName("class")
    private final String className;

    @SerializedName("section")
    private final String section;

    @SerializedName("campus")
    private final String campus;

    @SerializedName("subject")
    private final String subject;

    @SerializedName("term")
    private final String term;

    @SerializedName("exam_date")
    private final String examDate;

    /**
     * Total marks for the batch, held as a string and kept separate from the total string in each
     * MarksRowInput.
     */
    @SerializedName("total_marks")
    private final String totalMarks;

    @SerializedName("rows")
    private final List<MarksRowInput> rows;

    /**
     * Takes rows as an ArrayList and stores it under the List field type. The list is kept by
     * reference, so later changes the caller makes to it show up in this request.
     */
    public MarksSaveRequest(String className, String section, String campus, String subject, String term, String examDate, String totalMarks, ArrayList<MarksRowInput> rows) {
        // Each check throws NullPointerException naming its parameter, which is why these three
        // fields are hashed without null guards.
        Intrinsics.checkNotNullParameter(className, "className");
        Intrinsics.checkNotNullParameter(section, "section");
        Intrinsics.checkNotNullParameter(subject, "subject");
        this.className = className;
        this.section = section;
        this.campus = campus;
        this.subject = subject;
        this.term = term;
        this.examDate = examDate;
        this.totalMarks = totalMarks;
        this.rows = rows;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarksSaveRequest)) {
            return false;
        }
        MarksSaveRequest marksSaveRequest = (MarksSaveRequest) obj;
        // Compares the fields in declaration order with areEqual. rows match when both are null or
        // when List.equals finds equal rows in the same order, which in turn uses
        // MarksRowInput.equals.
        return Intrinsics.areEqual(this.className, marksSaveRequest.className) && Intrinsics.areEqual(this.section, marksSaveRequest.section) && Intrinsics.areEqual(this.campus, marksSaveRequest.campus) && Intrinsics.areEqual(this.subject, marksSaveRequest.subject) && Intrinsics.areEqual(this.term, marksSaveRequest.term) && Intrinsics.areEqual(this.examDate, marksSaveRequest.examDate) && Intrinsics.areEqual(this.totalMarks, marksSaveRequest.totalMarks) && Intrinsics.areEqual(this.rows, marksSaveRequest.rows);
    }

    public int hashCode() {
        // One *31 step per field in the same order equals compares them, ending with rows. A null
        // campus, term, examDate, totalMarks or rows adds 0.
        int hash = ((this.className.hashCode() * 31) + this.section.hashCode()) * 31;
        hash = (hash + (this.campus == null ? 0 : this.campus.hashCode())) * 31;
        hash = (hash + this.subject.hashCode()) * 31;
        hash = (hash + (this.term == null ? 0 : this.term.hashCode())) * 31;
        hash = (hash + (this.examDate == null ? 0 : this.examDate.hashCode())) * 31;
        hash = (hash + (this.totalMarks == null ? 0 : this.totalMarks.hashCode())) * 31;
        return hash + (this.rows == null ? 0 : this.rows.hashCode());
    }

    public String toString() {
        return "MarksSaveRequest(className=" + this.className + ", section=" + this.section + ", campus=" + this.campus + ", subject=" + this.subject + ", term=" + this.term + ", examDate=" + this.examDate + ", totalMarks=" + this.totalMarks + ", rows=" + this.rows + ")";
    }
}
