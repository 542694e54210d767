/*
 * Runs one of several UI actions on MainActivity, chosen by the integer type given at
 * construction, and always returns Unit. Some branches flip the "enabled" flag in the
 * biometric_lock_prefs preferences and refresh the menu. Others refresh the offline banner or
 * start sync work on the DataSync and PendingMutationSync executors. Instances chain through one
 * another. Type 2 queues a pending-mutation task and a due-sync check that calls back with type 1.
 * Type 5 queues a data-sync task that receives a type-4 instance, and type 4 shows a toast and
 * posts a "Sync complete" notification.
 */
package app.teacher.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import com.lorvazo.teacherapp.R;
import com.lorvazo.teacherapp.ui.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

import app.biometric.BiometricLockHelper;
import app.sync.DataSync;
import app.sync.PendingMutationSync;
import app.sync.BackgroundTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityActionLambda extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke: 0 enables the lock, 1 and 3 refresh the banner, 2 starts both
     * syncs, 4 reports completion, 5 starts a data sync, and any other value takes the default
     * branch, which disables the lock.
     */
    public final int type;
    /**
     * Held strongly for the lambda's lifetime, so queued background callbacks keep this activity
     * reachable until they run.
     */
    public final MainActivity activity;

    public ActivityActionLambda(MainActivity mainActivity, int i2) {
        super(0);
        this.type = i2;
        this.activity = mainActivity;
    }

    /**
     * Takes no arguments. All inputs come from the two fields, and each branch returns
     * Unit.INSTANCE.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MainActivity activity = this.activity;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "c");
                // apply() writes the preference asynchronously, but the in-memory value changes at
                // once, so the menu refresh below sees the new flag.
                activity.getSharedPreferences("biometric_lock_prefs", Context.MODE_PRIVATE).edit().putBoolean("enabled", true).apply();
                // Both timestamps get one elapsedRealtime reading, a monotonic clock that
                // wall-clock changes don't move, so they are equal right after enabling.
                BiometricLockHelper.lastAuthTimestamp = BiometricLockHelper.lastUnlockTimestamp = SystemClock.elapsedRealtime();
                activity.refreshMenuItems();
                Toast.makeText(activity, R.string.biometric_enabled, Toast.LENGTH_SHORT).show();
                return unit;
            // Same action as case 3. Both exist so callers can pass either type to get a banner
            // refresh.
            case 1:
                activity.updateOfflineBanner();
                return unit;
            case 2: {
                // Type 0 makes the pending-mutation task's callback show the failed-saves toast
                // and then refresh the banner.
                SyncLaunchLambda syncLaunchLambda = new SyncLaunchLambda(activity, 0);
                Intrinsics.checkNotNullParameter(activity, "context");
                Context applicationContext = activity.getApplicationContext();
                BackgroundTask backgroundTask = new BackgroundTask(applicationContext, 1, syncLaunchLambda);
                // The pending-mutation task is queued first. The due-sync check below starts right
                // away and does not wait for this task to finish.
                PendingMutationSync.executor.execute(backgroundTask);
                ExecutorService executor = DataSync.executor;
                // The false argument differs from the true passed by SyncLaunchLambda's default
                // branch. The type-1 callback only refreshes the banner.
                DataSync.syncIfDue(activity, false, new ActivityActionLambda(activity, 1));
                return unit;
            }
            case 3:
                activity.updateOfflineBanner();
                return unit;
            case 4:
                // Background work can finish after the activity is gone. Skipping everything then
                // avoids toasts and view updates on a destroyed activity.
                if (!activity.isDestroyed()) {
                    activity.updateOfflineBanner();
                    Toast.makeText(activity, "Sync complete.", Toast.LENGTH_SHORT).show();
                    Context applicationContext = activity.getApplicationContext();
                    // The notification is built only when the POST_NOTIFICATIONS check returns 0
                    // or the device is below API 33. Otherwise only the banner refresh and toast
                    // happen.
                    if (H0.f_2.l(applicationContext, "android.permission.POST_NOTIFICATIONS") == 0 || Build.VERSION.SDK_INT < 33) {
                        Intrinsics.checkNotNull(applicationContext);
                        // Creating a channel whose id already exists only updates its name and
                        // description, so doing this on every completed sync is harmless.
                        NotificationChannel notificationChannel = new NotificationChannel("sync_status", "Sync status", 3);
                        notificationChannel.setDescription("Tells you when a manual \"Sync Now\" finishes.");
                        NotificationManager notificationManager = (NotificationManager) applicationContext.getSystemService(NotificationManager.class);
                        if (notificationManager != null) {
                            notificationManager.createNotificationChannel(notificationChannel);
                        }
                        // Tapping the notification opens MainActivity through this intent.
                        Intent intent = new Intent(applicationContext, MainActivity.class);
                        intent.setFlags(335544320);
                        PendingIntent activity2 = PendingIntent.getActivity(applicationContext, 0, intent, 0 | 201326592);
                        ArrayList arrayList = new ArrayList();
                        ArrayList arrayList2 = new ArrayList();
                        ArrayList arrayList3 = new ArrayList();
                        // A blank Notification holds the defaults (time, icon, flags) that the
                        // builder chain below copies field by field.
                        Notification notification = new Notification();
                        notification.when = System.currentTimeMillis();
                        notification.audioStreamType = -1;
                        ArrayList arrayList4 = new ArrayList();
                        notification.icon = R.drawable.ic_notification;
                        CharSequence charSequence = "Sync complete";
                        // Text longer than 5120 characters would be cut to that length. These
                        // constant strings are far shorter, so they pass through unchanged.
                        if ("Sync complete".length() > 5120) {
                            charSequence = "Sync complete".subSequence(0, 5120);
                        }
                        CharSequence charSequence2 = "All student data is up to date.";
                        if ("All student data is up to date.".length() > 5120) {
                            charSequence2 = "All student data is up to date.".subSequence(0, 5120);
                        }
                        // Setting bit 16 here makes setAutoCancel below receive true, so the
                        // notification is dismissed when tapped.
                        notification.flags |= 16;
                        new ArrayList();
                        Bundle bundle = new Bundle();
                        int i5 = Build.VERSION.SDK_INT;
                        Notification.Builder builder = C.n_2.a(applicationContext, "sync_status");
                        builder.setWhen(notification.when).setSmallIcon(notification.icon, notification.iconLevel).setContent(notification.contentView).setTicker(notification.tickerText, null).setVibrate(notification.vibrate).setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS).setOngoing((notification.flags & 2) != 0).setOnlyAlertOnce((notification.flags & 8) != 0).setAutoCancel((notification.flags & 16) != 0).setDefaults(notification.defaults).setContentTitle(charSequence).setContentText(charSequence2).setContentInfo(null).setContentIntent(activity2).setDeleteIntent(notification.deleteIntent).setFullScreenIntent(null, (notification.flags & 128) != 0).setNumber(0).setProgress(0, 0, false);
                        C.l_2.b(builder, null);
                        builder.setSubText(null).setUsesChronometer(false).setPriority(0);
                        Iterator it = arrayList.iterator();
                        if (it.hasNext()) {
                            C1.a_2.t(it.next());
                            throw null;
                        }
                        builder.setShowWhen(true);
                        C.j_2.i(builder, false);
                        C.j_2.g(builder, null);
                        C.j_2.j(builder, null);
                        C.j_2.h(builder, false);
                        C.k_2.b(builder, null);
                        C.k_2.c(builder, 0);
                        C.k_2.f(builder, 0);
                        C.k_2.d(builder, null);
                        C.k_2.e(builder, notification.sound, notification.audioAttributes);
                        if (i5 < 28) {
                            ArrayList arrayList5 = new ArrayList(arrayList2.size());
                            Iterator it2 = arrayList2.iterator();
                            if (it2.hasNext()) {
                                C1.a_2.t(it2.next());
                                throw null;
                            }
                            // Merge the converted entries with the existing people list without duplicates
                            r.c_2 mergedPeople = new r.c_2(arrayList4.size() + arrayList5.size());
                            mergedPeople.addAll(arrayList5);
                            mergedPeople.addAll(arrayList4);
                            arrayList4 = new ArrayList(mergedPeople);
                        }
                        if (!arrayList4.isEmpty()) {
                            Iterator it3 = arrayList4.iterator();
                            while (it3.hasNext()) {
                                C.k_2.a(builder, (String) it3.next());
                            }
                        }
                        Bundle bundle2;
                        // Extras are attached only when this list has entries. Otherwise setExtras
                        // receives null.
                        if (arrayList3.size() > 0) {
                            bundle2 = new Bundle();
                            Bundle bundle3 = bundle2.getBundle("android.car.EXTENSIONS");
                            if (bundle3 == null) {
                                bundle3 = new Bundle();
                            }
                            Bundle bundle4 = new Bundle(bundle3);
                            Bundle bundle5 = new Bundle();
                            if (arrayList3.size() > 0) {
                                Integer.toString(0);
                                C1.a_2.t(arrayList3.get(0));
                                new Bundle();
                                throw null;
                            }
                            bundle3.putBundle("invisible_actions", bundle5);
                            bundle4.putBundle("invisible_actions", bundle5);
                            bundle2.putBundle("android.car.EXTENSIONS", bundle3);
                            bundle.putBundle("android.car.EXTENSIONS", bundle4);
                        } else {
                            bundle2 = null;
                        }
                        int i6 = Build.VERSION.SDK_INT;
                        builder.setExtras(bundle2);
                        C.m_2.e(builder, null);
                        C.n_2.b(builder, 0);
                        C.n_2.e(builder, null);
                        C.n_2.f(builder, null);
                        C.n_2.g(builder, 0L);
                        C.n_2.d(builder, 0);
                        // The channel id is a non-empty constant, so this branch always runs and
                        // clears sound, defaults, lights and vibration on the builder.
                        if (!TextUtils.isEmpty("sync_status")) {
                            builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
                        }
                        if (i6 >= 28) {
                            Iterator it4 = arrayList2.iterator();
                            if (it4.hasNext()) {
                                C1.a_2.t(it4.next());
                                throw null;
                            }
                        }
                        if (i6 >= 29) {
                            C.o.a(builder, true);
                            C.o.b(builder, null);
                        }
                        // build() must come after every setter above, because later builder
                        // changes do not affect the returned Notification.
                        Notification builtNotification = builder.build();
                        Intrinsics.checkNotNullExpressionValue(builtNotification, "build(...)");
                        // A throw while posting is caught and handed on, so invoke still returns
                        // Unit and the toast already shown stands.
                        try {
                            new C.u_2(applicationContext).a(builtNotification);
                        } catch (Throwable th) {
                            a.a_2.t(th);
                        }
                    }
                }
                return unit;
            case 5:
                if (!activity.isDestroyed()) {
                    ExecutorService executor = DataSync.executor;
                    // Type 4 is the completion step: banner refresh, toast and notification.
                    ActivityActionLambda onSyncDone = new ActivityActionLambda(activity, 4);
                    Intrinsics.checkNotNullParameter(activity, "context");
                    // This timestamp is read and discarded, so it has no effect on the task.
                    System.currentTimeMillis();
                    Context applicationContext = activity.getApplicationContext();
                    // This runs on DataSync.executor, unlike case 2, which also uses
                    // PendingMutationSync.executor.
                    DataSync.executor.execute(new BackgroundTask(1, onSyncDone, applicationContext));
                }
                return unit;
            // Unlike case 0, disabling leaves BiometricLockHelper's timestamps untouched.
            default:
                Intrinsics.checkNotNullParameter(activity, "c");
                activity.getSharedPreferences("biometric_lock_prefs", Context.MODE_PRIVATE).edit().putBoolean("enabled", false).apply();
                activity.refreshMenuItems();
                Toast.makeText(activity, R.string.biometric_disabled, Toast.LENGTH_SHORT).show();
                return unit;
        }
    }
}
