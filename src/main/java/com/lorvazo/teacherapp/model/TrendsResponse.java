/*
 * Holds a trends answer that Gson fills from the JSON keys ok, session, terms, class_avg, students
 * and error, and exposes read-only getters for all of them except error. The list getters return
 * the stored lists as raw List types. The error field is read only by toString, equals and
 * hashCode. Two decoded answers with the same content compare equal and hash alike.
 */
package com.lorvazo.teacherapp.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class TrendsResponse {
   @SerializedName("ok")
   private boolean ok;
   @SerializedName("session")
   private String session;
   @SerializedName("terms")
   private List<String> terms;
   @SerializedName("class_avg")
   private List<Double> classAvg;
   @SerializedName("students")
   private List<TrendStudent> students;
   @SerializedName("error")
   private String error;

   public final boolean getOk() {
      return this.ok;
   }

   public final String getSession() {
      return this.session;
   }

   public final List getTerms() {
      return this.terms;
   }

   public final List getClassAvg() {
      return this.classAvg;
   }

   public final List getStudents() {
      return this.students;
   }

   @Override
   public final String toString() {
      return "TrendsResponse(ok=" + this.ok + ", session=" + this.session + ", terms=" + this.terms + ", classAvg=" + this.classAvg + ", students=" + this.students + ", error=" + this.error + ")";
   }

   @Override
   public final int hashCode() {
      // Starts from the ok flag and folds in each field in declaration order with the usual
      // multiply-by-31 step, where a null field adds 0; for example ok=true starts the result at
      // 1231 before session is added.
      int result = Boolean.hashCode(this.ok);
      result = result * 31 + (this.session == null ? 0 : this.session.hashCode());
      // terms, classAvg and students may be missing from an error answer, as equals allows.
      result = result * 31 + (this.terms == null ? 0 : this.terms.hashCode());
      result = result * 31 + (this.classAvg == null ? 0 : this.classAvg.hashCode());
      result = result * 31 + (this.students == null ? 0 : this.students.hashCode());
      result = result * 31 + (this.error == null ? 0 : this.error.hashCode());
      return result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TrendsResponse)) {
         return false;
      } else {
         TrendsResponse response = (TrendsResponse)other;
         // Fields are compared in declaration order and the first difference returns false.
         // Intrinsics.areEqual treats two nulls as equal, which matches the 0 that hashCode uses
         // for a null field, so equal objects always hash alike.
         if (this.ok != response.ok) {
            return false;
         } else if (!Intrinsics.areEqual(this.session, response.session)) {
            return false;
         } else if (!Intrinsics.areEqual(this.terms, response.terms)) {
            return false;
         } else if (!Intrinsics.areEqual(this.classAvg, response.classAvg)) {
            return false;
         } else if (!Intrinsics.areEqual(this.students, response.students)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.error, response.error);
         }
      }
   }
}
