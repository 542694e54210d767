/*
 * Runs as a WorkManager job that pushes pending changes through PendingMutationSync.syncPending
 * and asks for a retry while its remaining count is above zero. Exceptions from that call are not
 * caught here.
 */
package com.lorvazo.teacherapp.offline;

import app.sync.PendingMutationSync;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

public final class SyncWorker extends Worker {
   public SyncWorker(Context context, WorkerParameters params) {
      super(context, params);
   }

   @Override
   public final Result doWork() {
      Context context = this.getApplicationContext();
      int result = PendingMutationSync.syncPending(context).remaining;
      Result outcome;
      if (result > 0) {
         outcome = Result.retry();
      } else {
         outcome = Result.success();
      }

      return outcome;
   }
}
