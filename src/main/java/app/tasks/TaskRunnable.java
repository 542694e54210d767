/*
 * Packs many small UI, lifecycle and WorkManager jobs into one Runnable. taskKind picks a branch
 * in run, and that branch casts target to the type it works on, so a target of the wrong type for
 * its kind fails with ClassCastException. Most branches make a single call on the target. The
 * longer ones recreate an activity with a reflective fallback on older Android, offer a biometric
 * lock once, route away from the splash screen, start the constraint-tracked delegate of a worker,
 * and load emoji fonts through loadEmojiFonts. Kind 3 queues a kind 4 instance that cancels its
 * tracker job once the worker's future completes.
 */
package app.tasks;

import app.teacher.ui.DialogClickListener;

import coroutines.Dispatcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.P_2;
import androidx.fragment.app.Y_2;
import androidx.fragment.app.y_2;
import androidx.lifecycle.F_2;
import standin.androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;
import standin.androidx.work.impl.workers.ConstraintTrackingWorker;

import standin.com.google.android.material.carousel.CarouselLayoutManager;
import standin.com.google.android.material.sidesheet.SideSheetBehavior;
import standin.com.google.android.material.textfield.TextInputLayout;
import com.lorvazo.teacherapp.ui.LoginActivity;
import com.lorvazo.teacherapp.ui.MainActivity;
import com.lorvazo.teacherapp.ui.SplashActivity;
import com.lorvazo.teacherapp.R;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.Iterator;

import app.biometric.BiometricLockHelper;
import app.teacher.util.AppUtils;
import app.database.ConstraintsTrackerHelper;
import app.pathparser.TypefaceFactory;
import app.sync2.AttendanceItemBinding;
import app.sync2.MutationOutcome;
import app.sync2.ExamResultRecord;
import app.sync2.RecordDao;
import app.widget.DelegateHolder;
import hashing.HashCombiner;
import sheets.BottomSheetTask;
import kotlin.jvm.internal.Intrinsics;
import dragging.BottomSheetCallbacks;
import kotlin.text.StringsKt;
import checks.Checks;
import workmanager.WorkManagerInstance;
import work.ColorResolver;
import work.WorkerCreator;

public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch in run: values 0 to 18 have their own cases, and every other value,
     * negative ones included, reaches the default branch.
     */
    public final int taskKind;
    /**
     * The object the chosen branch acts on; its required type depends on taskKind, and it is cast
     * without an instanceof check.
     */
    public final Object target;

    public TaskRunnable(int taskKind, Object target) {
        this.taskKind = taskKind;
        this.target = target;
    }

    /**
     * Fetches a font, builds a Typeface and metadata from it, and hands the result to the callback
     * in loader.h, reporting any failure through that callback's onFailed; loader.b() is called
     * after either outcome.
     */
    private final void loadEmojiFonts() {
        androidx.emoji2.text.r_2 loader = (androidx.emoji2.text.r_2) this.target;
        // Nothing is done if loader.h is null when checked under the monitor of loader.d.
        synchronized (loader.d) {
            if (loader.h == null) {
                return;
            }
        }
        try {
            standin.fonts.FontResult fontResult = loader.d();
            int status = fontResult.status;
            if (status == 2) {
                synchronized (loader.d) {
                }
            }
            // Any non-zero status becomes an exception, which the outer catch turns into an
            // onFailed call.
            if (status != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + status + ")");
            }
            AttendanceItemBinding metadataRepo;
            try {
                int traceTag = tracing.TraceSupport.tag;
                // The trace sections are nested: each finally ends the section opened just before
                // its try, so the inner and outer sections close in reverse order even when
                // building fails.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                common.CompanionObject fontHelper = loader.c;
                Context context = loader.a_3;
                fontHelper.getClass();
                Typeface typeface = TypefaceFactory.impl.createFromFonts(context, new standin.fonts.FontResult[]{fontResult}, 0);
                MappedByteBuffer buffer = MutationOutcome.mapReadOnly(loader.a_3, fontResult.source);
                // A null buffer or typeface throws here and, like every failure in this block,
                // ends in the outer catch.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadataRepo = new AttendanceItemBinding(typeface, Checks.readMetadata(buffer));
                } finally {
                    int repoTag = tracing.TraceSupport.tag;
                    Trace.endSection();
                }
            } finally {
                int buildTag = tracing.TraceSupport.tag;
                Trace.endSection();
            }
            // loader.h is read again under the monitor instead of reusing the value from the first
            // check, and a null value at this point skips delivery.
            synchronized (loader.d) {
                ColorResolver callback = loader.h;
                if (callback != null) {
                    callback.onLoaded(metadataRepo);
                }
            }
            // If onLoaded throws, this line is skipped and the catch reports that throwable
            // through onFailed before calling b().
            loader.b();
        } catch (Throwable failure) {
            synchronized (loader.d) {
                ColorResolver callback = loader.h;
                if (callback != null) {
                    callback.onFailed(failure);
                }
            }
            loader.b();
        }
    }

    @Override
    public final void run() {
        // Only kind 0 uses these: relaunchFlag stays 1 only on API 26 and 27, and legacyFlag
        // becomes 1 on those same levels.
        int relaunchFlag = 1;
        int legacyFlag = 0;
        switch (this.taskKind) {
            case 0:
                Activity activity = (Activity) this.target;
                // A finishing activity is left alone instead of being recreated.
                if (activity.isFinishing()) {
                    return;
                }
                int sdk = Build.VERSION.SDK_INT;
                Class threadClass = RecreateReflection.threadClass;
                // API 28 and above call the platform recreate directly.
                if (sdk >= 28) {
                    activity.recreate();
                    return;
                }
                if (sdk == 26 || sdk == 27) {
                    legacyFlag = 1;
                }
                Method method = RecreateReflection.relaunchMethod;
                // Example: on API 27 legacyFlag is 1, so the reflective path needs relaunchMethod
                // plus a stop method, while on API 25 a stop method alone is enough. If the
                // condition fails, control falls through to the plain recreate below.
                if ((legacyFlag == 0 || method != null) && (RecreateReflection.stopMethodWithReason != null || RecreateReflection.stopMethod != null)) {
                    try {
                        Object activityToken = RecreateReflection.tokenField.get(activity);
                        // Without the token or the main-thread object the reflective call cannot
                        // be made, so plain recreate is used.
                        if (activityToken == null) {
                            activity.recreate();
                            return;
                        }
                        Object mainThread = RecreateReflection.mainThreadField.get(activity);
                        if (mainThread == null) {
                            activity.recreate();
                            return;
                        }
                        Application application = activity.getApplication();
                        // The callbacks are registered, and a task holding them and the token is
                        // posted, before the relaunch begins.
                        RecreationCallbacks lifecycleCallbacks = new RecreationCallbacks(activity);
                        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                        RecreateReflection.mainHandler.post(new runnables.PostedTask(lifecycleCallbacks, activityToken, 1, false));
                        if (sdk != 26 && sdk != 27) {
                            relaunchFlag = 0;
                        }
                        try {
                            // Only API 26 and 27 call the reflective relaunch method with the
                            // token and fixed arguments; other levels below 28 call recreate while
                            // the callbacks are registered.
                            if (relaunchFlag != 0) {
                                method.invoke(mainThread, activityToken, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                            } else {
                                activity.recreate();
                            }
                            // The same follow-up task with the application and the callbacks is
                            // posted on success and on failure; on failure the throwable is then
                            // rethrown to the outer catch.
                            RecreateReflection.mainHandler.post(new runnables.PostedTask(application, lifecycleCallbacks, 2, false));
                            return;
                        } catch (Throwable failure) {
                            RecreateReflection.mainHandler.post(new runnables.PostedTask(application, lifecycleCallbacks, 2, false));
                            throw failure;
                        }
                    } catch (Throwable ignored) {
                        // Any failure in the reflective path, the rethrown one included, ends in a
                        // plain recreate.
                        activity.recreate();
                        return;
                    }
                }
                activity.recreate();
                return;
            case 1:
                int mainFlag = MainActivity.$stable;
                MainActivity mainActivity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The offer is skipped when the activity is finishing, biometrics are unavailable,
                // the asked flag is already stored, or the lock is already enabled.
                if (mainActivity.isFinishing() || !BiometricLockHelper.isBiometricAvailable(mainActivity) || mainActivity.getSharedPreferences("biometric_lock_prefs", Context.MODE_PRIVATE).getBoolean("asked", false) || BiometricLockHelper.isBiometricLockEnabled(mainActivity)) {
                    return;
                }
                // The flag is saved before the dialog is shown, so the offer is not repeated while
                // the flag stays set, even if the dialog is dismissed without an answer.
                mainActivity.getSharedPreferences("biometric_lock_prefs", Context.MODE_PRIVATE).edit().putBoolean("asked", true).apply();
                DialogClickListener dialogClickListener = new DialogClickListener(mainActivity);
                AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                builder.setTitle(R.string.biometric_offer_title);
                builder.setMessage(R.string.biometric_offer_message);
                builder.setPositiveButton(R.string.biometric_offer_positive, dialogClickListener);
                // With a null listener the negative button only closes the dialog.
                builder.setNegativeButton(R.string.biometric_offer_negative, null);
                builder.create().show();
                return;
            case 2:
                int splashFlag = SplashActivity.$stable;
                SplashActivity splashActivity = (SplashActivity) this.target;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                if (splashActivity.isFinishing()) {
                    return;
                }
                String apiToken = AppUtils.loadApiToken(splashActivity, AppUtils.getSchoolBaseUrl(splashActivity));
                // A token that is neither null nor blank opens MainActivity, and any other token
                // opens LoginActivity. Example: a token of "  " is blank, the XOR gives 1 ^ 1 = 0,
                // and LoginActivity is chosen.
                Class destination = (1 ^ (apiToken == null || StringsKt.isBlank(apiToken) ? 1 : 0)) != 0 ? MainActivity.class : LoginActivity.class;
                splashActivity.startActivity(new Intent(splashActivity, (Class<?>) destination));
                // Finishing the splash screen removes it from the back stack, so pressing back on
                // the next screen does not return to it.
                splashActivity.finish();
                return;
            case 3:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                Intrinsics.checkNotNullParameter(constraintTrackingWorker, "this$0");
                // If the worker's future is already cancelled, there is nothing to start.
                if (constraintTrackingWorker.p.value instanceof futures.CancelledState) {
                    return;
                }
                // The delegate's class name is read from the worker's input data under this key; a
                // value that is not a String is treated like a missing one.
                Object classNameArg = constraintTrackingWorker.j.b.a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                String className = classNameArg instanceof String ? (String) classNameArg : null;
                work.WorkLogger logger = work.WorkLogger.get();
                Intrinsics.checkNotNullExpressionValue(logger, "get()");
                if (className == null || className.length() == 0) {
                    logger.error(constraints.ConstraintTrackingLog.TAG, "No worker to delegate to.");
                    futures.SettableResult future = constraintTrackingWorker.p;
                    Intrinsics.checkNotNullExpressionValue(future, "future");
                    future.set(new work.FailureResult());
                    return;
                }
                WorkerCreator workerCreator = constraintTrackingWorker.j.e;
                Context context = constraintTrackingWorker.i_2;
                WorkerParameters workerParameters = constraintTrackingWorker.m;
                workerCreator.getClass();
                // The created delegate is stored in q, which the start code below reads back; a
                // null result fails the work.
                constraintTrackingWorker.q = WorkerCreator.createWorker(context, className, workerParameters);
                if (constraintTrackingWorker.q == null) {
                    logger.debug(constraints.ConstraintTrackingLog.TAG, "No worker to delegate to.");
                    futures.SettableResult future = constraintTrackingWorker.p;
                    Intrinsics.checkNotNullExpressionValue(future, "future");
                    future.set(new work.FailureResult());
                    return;
                }
                WorkManagerInstance workManager = WorkManagerInstance.getInstance(constraintTrackingWorker.i_2);
                RecordDao recordDao = workManager.workDatabase.recordDao();
                String id = constraintTrackingWorker.j.a.toString();
                Intrinsics.checkNotNullExpressionValue(id, "id.toString()");
                // The stored work record for this worker's id is needed for the constraint checks,
                // and if it is missing the work fails.
                ExamResultRecord workRecord = recordDao.findById(id);
                if (workRecord == null) {
                    futures.SettableResult future = constraintTrackingWorker.p;
                    Intrinsics.checkNotNullExpressionValue(future, "future");
                    future.set(new work.FailureResult());
                    return;
                }
                AttendanceItemBinding trackers = workManager.trackers;
                Intrinsics.checkNotNullExpressionValue(trackers, "workManagerImpl.trackers");
                DelegateHolder delegateHolder = new DelegateHolder(trackers);
                Dispatcher dispatcher = (Dispatcher) workManager.workTaskExecutor.taskCoroutineDispatcher;
                Intrinsics.checkNotNullExpressionValue(dispatcher, "workManagerImpl.workTask…r.taskCoroutineDispatcher");
                // Once the future completes, a kind 4 TaskRunnable cancels this tracker job,
                // whatever result completed it.
                coroutines.LaunchedJob trackerJob = ConstraintsTrackerHelper.createTracker(delegateHolder, workRecord, dispatcher, constraintTrackingWorker);
                constraintTrackingWorker.p.addListener(new TaskRunnable(4, trackerJob), new executors.InlineExecutor(0));
                // Constraints are checked once here; when they are unmet the work asks for a retry
                // instead of starting the delegate.
                if (!delegateHolder.areConstraintsMet(workRecord)) {
                    logger.debug(constraints.ConstraintTrackingLog.TAG, "Constraints not met for delegate " + className + ". Requesting retry.");
                    futures.SettableResult future = constraintTrackingWorker.p;
                    Intrinsics.checkNotNullExpressionValue(future, "future");
                    future.set(new work.RetryResult());
                    return;
                }
                logger.debug(constraints.ConstraintTrackingLog.TAG, "Constraints met for delegate ".concat(className));
                try {
                    work.DelegateWorker delegate = constraintTrackingWorker.q;
                    Intrinsics.checkNotNull(delegate);
                    futures.PendingResult startFuture = delegate.startWork();
                    Intrinsics.checkNotNullExpressionValue(startFuture, "delegate!!.startWork()");
                    // When the delegate's future completes, a ListenerTask with kind 9 runs on
                    // constraintTrackingWorker.j.c; run returns without waiting for it.
                    startFuture.addListener(new runnables.ListenerTask(constraintTrackingWorker, 9, startFuture), constraintTrackingWorker.j.c);
                    return;
                } catch (Throwable throwable) {
                    String tag = constraints.ConstraintTrackingLog.TAG;
                    String message = HashCombiner.concat("Delegated worker ", className, " threw exception in startWork.");
                    // Level 3 equals Log.DEBUG, so the stack trace is logged only when the
                    // logger's level is debug or more verbose.
                    if (logger.level <= 3) {
                        Log.d(tag, message, throwable);
                    }
                    // Under the monitor of n, the field o decides the outcome: true sets a retry
                    // result and false sets a failure.
                    synchronized (constraintTrackingWorker.n) {
                        if (constraintTrackingWorker.o) {
                            logger.debug(tag, "Constraints were unmet, Retrying.");
                            futures.SettableResult future = constraintTrackingWorker.p;
                            Intrinsics.checkNotNullExpressionValue(future, "future");
                            future.set(new work.RetryResult());
                        } else {
                            futures.SettableResult future = constraintTrackingWorker.p;
                            Intrinsics.checkNotNullExpressionValue(future, "future");
                            future.set(new work.FailureResult());
                        }
                    }
                    return;
                }
            case 4:
                coroutines.CancellableJob job = (coroutines.CancellableJob) this.target;
                Intrinsics.checkNotNullParameter(job, "$job");
                // Cancels the job with no cause; kind 3 queues this on the worker's future.
                job.cancel(null);
                return;
            case 5:
                View view = (View) this.target;
                // The view is expected to hold input focus, the boolean returned by showSoftInput
                // is ignored, and flags 0 ask for a plain show.
                Object systemService = view.getContext().getSystemService("input_method");
                ((InputMethodManager) systemService).showSoftInput(view, 0);
                return;
            case 6:
                ((CarouselLayoutManager) this.target).i0();
                return;
            // Makes the activity rebuild its options menu.
            case 7:
                ((androidx.activity.k_2) this.target).invalidateOptionsMenu();
                return;
            case 8:
                androidx.activity.j_2 holder = (androidx.activity.j_2) this.target;
                // The stored runnable runs once and is then cleared, so a second run of this task
                // does nothing.
                Runnable runnable = holder.j;
                if (runnable != null) {
                    runnable.run();
                    holder.j = null;
                    return;
                }
                return;
            case 9:
                androidx.activity.l_2.a((androidx.activity.l_2) this.target);
                return;
            case 10:
                loadEmojiFonts();
                return;
            case 11:
                y_2 fragment = (y_2) this.target;
                Y_2 childManager = fragment.Y;
                Bundle savedState = fragment.l;
                // The saved bundle is passed on and then cleared, so a later run passes null
                // instead of the same state.
                childManager.n.d(savedState);
                fragment.l = null;
                return;
            case 12:
                Iterator iterator = ((P_2) this.target).m.iterator();
                if (!iterator.hasNext()) {
                    return;
                }
                HashCombiner.failCast(iterator.next());
                throw null;
            case 13:
                F_2 lifecycleOwner = (F_2) this.target;
                Intrinsics.checkNotNullParameter(lifecycleOwner, "this$0");
                // Example: with j at 0 and i_2 at 0, ON_PAUSE is dispatched and k is set, and that
                // k lets ON_STOP follow in the same run; with j above 0, ON_STOP fires only if k
                // was already set earlier.
                int resumedCount = lifecycleOwner.j;
                androidx.lifecycle.u_2 registry = lifecycleOwner.n;
                if (resumedCount == 0) {
                    lifecycleOwner.k = true;
                    registry.d(androidx.lifecycle.m_2.ON_PAUSE);
                }
                if (lifecycleOwner.i_2 == 0 && lifecycleOwner.k) {
                    registry.d(androidx.lifecycle.m_2.ON_STOP);
                    lifecycleOwner.l = true;
                    return;
                }
                return;
            case 14:
                ((com.google.android.material.timepicker.e_2) this.target).m();
                return;
            case 15:
                BottomSheetTask bottomSheetTask = (BottomSheetTask) this.target;
                // posted is cleared at the start of each run, before settleTo may be called again.
                bottomSheetTask.posted = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) bottomSheetTask.behavior;
                BottomSheetCallbacks bottomSheetCallbacks = sideSheetBehavior.i;
                // While the callbacks report more settling, settling restarts toward targetState;
                // otherwise r is called with targetState, but only when h equals 2.
                if (bottomSheetCallbacks != null && bottomSheetCallbacks.continueSettling()) {
                    bottomSheetTask.settleTo(bottomSheetTask.targetState);
                    return;
                } else {
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.r(bottomSheetTask.targetState);
                        return;
                    }
                    return;
                }
            case 16:
                ((endicons.IconToggle) this.target).setActive(true);
                return;
            case 17:
                endicons.DropdownToggle dropdownToggle = (endicons.DropdownToggle) this.target;
                // Both the toggle's active state and its stored flag follow whether the dropdown
                // popup is showing at this moment.
                boolean popupShowing = dropdownToggle.textView.isPopupShowing();
                dropdownToggle.setActive(popupShowing);
                dropdownToggle.popupShowing = popupShowing;
                return;
            case 18:
                ((TextInputLayout) this.target).l_3.requestLayout();
                return;
            default:
                // Reached for kind 19 and any other unlisted value; it cancels m when n already
                // holds a cancelled state and otherwise does nothing.
                CoroutineWorker coroutineWorker = (CoroutineWorker) this.target;
                Intrinsics.checkNotNullParameter(coroutineWorker, "this$0");
                if (coroutineWorker.n.value instanceof futures.CancelledState) {
                    coroutineWorker.m.cancel(null);
                    return;
                }
                return;
        }
    }
}
