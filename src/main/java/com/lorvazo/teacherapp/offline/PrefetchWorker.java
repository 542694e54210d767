/*
 * Runs as a WorkManager background job that syncs school data through DataSync.syncSchoolData with
 * the application context, reporting success when the call returns.
 */
package com.lorvazo.teacherapp.offline;

import app.sync.DataSync;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

public final class PrefetchWorker extends Worker {
   public PrefetchWorker(Context context, WorkerParameters params) {
      super(context, params);
   }

   @Override
   public final Result doWork() {
      Result outcome;
      // Any failure while syncing asks WorkManager to retry later.
      try {
         Context context = this.getApplicationContext();
         DataSync.syncSchoolData(context);
         outcome = Result.success();
      } catch (Throwable e) {
         outcome = Result.retry();
      }

      return outcome;
   }
}
