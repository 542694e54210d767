/*
 * Runs as a WorkManager job that calls DataSync.syncBulkStudents with the application context. A
 * normal return reports success, and because every Throwable is caught, any error reports retry
 * instead of failure.
 */
package com.lorvazo.teacherapp.offline;

import app.sync.DataSync;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

public final class SchoolWideSyncWorker extends Worker {
   public SchoolWideSyncWorker(Context context, WorkerParameters params) {
      super(context, params);
   }

   @Override
   public final Result doWork() {
      Result outcome;
      // Any failure while syncing asks WorkManager to retry later.
      try {
         Context context = this.getApplicationContext();
         DataSync.syncBulkStudents(context);
         outcome = Result.success();
      } catch (Throwable e) {
         outcome = Result.retry();
      }

      return outcome;
   }
}
