/*
 * Dispatches posted callbacks through one Runnable. The constructor fixes an integer kind and a
 * target object. run() switches on kind, casts target to the type that branch expects and runs
 * that branch's body. Kinds 0 through 17 each have a case, and any other value treats the target
 * as a Worker. Kinds 0, 2 and 16 can post this same instance again, so kind and target stay the
 * same on every repeat. Kind 12 calls queryInvalidatedTableIds while it holds a read lock and
 * between the database calls b() and z().
 */
package app.teacher.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import standin.androidx.appcompat.widget.ActionMenuView;
import standin.androidx.appcompat.widget.SearchView;
import standin.androidx.appcompat.widget.Toolbar;
import standin.androidx.recyclerview.widget.StaggeredGridLayoutManager;
import standin.androidx.work.Worker;

import standin.com.google.android.material.bottomsheet.BottomSheetBehavior;
import standin.com.google.android.material.textfield.TextInputLayout;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.locks.Lock;
import java.util.logging.Level;
import androidx.biometric.R;

/**
 * A single {@link Runnable} that serves several posted tasks; {@link #kind} selects which body
 * runs against the captured {@link #target}.
 */
public final class TaskRunnable implements Runnable {

  /**
   * Selects the branch of run(); any value outside 0 to 17 falls to the default branch, which
   * casts target to Worker.
   */
  public final int kind;
  /**
   * Each branch casts this to its own type, so a target that does not match kind makes run() throw
   * ClassCastException.
   */
  public final Object target;

  public TaskRunnable(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  /** Reads the ids of the tables marked invalidated and resets their flags. */
  public I1.i queryInvalidatedTableIds() {
    // Target must have the same type that kind 12 casts to, because kind 12 calls this method with
    // its own target.
    j0.g_2 tracker = (j0.g_2) target;
    I1.i invalidatedTablesIds = new I1.i();
    Cursor cursor =
        tracker.a_3.n(
            new androidx.emoji2.text.p_2(
                "SELECT * FROM " + "room_table_modification_log" + " WHERE " + "invalidated" + " = 1;"),
            null);
    // Holds any failure from the read loop so the close helper in finally receives it along with
    // the cursor.
    Throwable closeCursorCaught = null;
    try {
      while (cursor.moveToNext()) {
        int tableId = cursor.getInt(0);
        invalidatedTablesIds.add(tableId);
      }
    } catch (Throwable closeThrowable) {
      closeCursorCaught = closeThrowable;
      // Rethrown after it is recorded, so a read error still reaches the caller once the cursor
      // has been handed to the close helper.
      throw closeThrowable;
    } finally {
      q2.l_2.e(cursor, closeCursorCaught);
    }
    I1.i invalidatedTableIds = q2.l_2.b(invalidatedTablesIds);
    // Runs the stored statement g only when at least one table id came back, so an empty result
    // causes no write.
    if (!invalidatedTableIds.i_2.isEmpty()) {
      // A null g throws IllegalStateException, which kind 12 catches and logs, replacing the
      // result with H1.u_2.i_2.
      if (tracker.g == null) {
        throw new IllegalStateException("Required value was null.".toString());
      }
      o0.i cleanupStatement = tracker.g;
      if (cleanupStatement == null) {
        throw new IllegalArgumentException("Required value was null.".toString());
      }
      cleanupStatement.b();
    }
    return invalidatedTableIds;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void run() {
    switch (kind) {
      case 0: {
        MessageThreadFragment fragment = (MessageThreadFragment) target;
        // Loading is skipped while binding is null or threadId is 0, but the repost below happens
        // either way.
        if (fragment.binding != null && fragment.threadId != 0) {
          fragment.loadMessages(false);
        }
        // Reschedules itself every 20 seconds.
        fragment.handler.postDelayed(this, 20000L);
        break;
      }
      case 1: {
        T0.d settlingTracker = (T0.d) target;
        // Clears flag c first. If M exists and f() reports true, a(b) is called again with the
        // same stored b; otherwise, when L equals 2, C(b) is called.
        settlingTracker.c = false;
        BottomSheetBehavior behavior = (BottomSheetBehavior) settlingTracker.e;
        X.e_2 dragHelper = behavior.M;
        if (dragHelper != null && dragHelper.f()) {
          settlingTracker.a(settlingTracker.b);
        } else if (behavior.L == 2) {
          behavior.C(settlingTracker.b);
        }
        break;
      }
      case 2: {
        U.g_2 autoScrollHelper = (U.g_2) target;
        // Does nothing once w is false, and this run does not post itself again.
        if (autoScrollHelper.w) {
          boolean needsReset = autoScrollHelper.u;
          U.a_2 scroller = autoScrollHelper.i;
          // On the first run after u is set, stamps e and f with the current animation time, sets
          // g to -1 and h to 0.5.
          if (needsReset) {
            autoScrollHelper.u = false;
            long startTime = scroller.e = AnimationUtils.currentAnimationTimeMillis();
            scroller.g = -1L;
            scroller.f = startTime;
            scroller.h = 0.5F;
          }
          // Stops when g is positive and more than i milliseconds have passed since g, or when e()
          // reports false. w becomes false and no repost follows.
          if (scroller.g > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i
              || !autoScrollHelper.e()) {
            autoScrollHelper.w = false;
          } else {
            boolean needsCancel = autoScrollHelper.v;
            View targetView = autoScrollHelper.k;
            if (needsCancel) {
              autoScrollHelper.v = false;
              long uptimeMillis = SystemClock.uptimeMillis();
              // Sends ACTION_CANCEL to the target view.
              MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0F, 0.0F, 0);
              targetView.onTouchEvent(event);
              event.recycle();
            }
            // A zero f means elapsed time would be measured from time zero, so this throws instead
            // of computing a delta.
            if (scroller.f == 0L) {
              throw new RuntimeException("Cannot compute scroll delta before calling start()");
            }
            long currentTime = AnimationUtils.currentAnimationTimeMillis();
            float value = scroller.a(currentTime);
            long elapsed = currentTime - scroller.f;
            scroller.f = currentTime;
            // Scales elapsed milliseconds by 4v - 4v², which is 0 at v = 0 or 1 and peaks at 1
            // when v = 0.5, then scales by d. For example, 16 ms with v = 0.5 and d = 100 gives
            // (int)(16 * 1 * 100) = 1600.
            int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * scroller.d);
            autoScrollHelper.y.scrollListBy(delta);
            WeakHashMap viewCompatMap = O.S_2.a;
            // Reposts on the next animation frame, so scrolling continues until the stop condition
            // above clears w.
            targetView.postOnAnimation(this);
          }
        }
        break;
      }
      case 3:
        ((X.e_2) target).n(0);
        break;
      case 4:
        // Swallows only two exact messages: an IllegalStateException about onSaveInstanceState and
        // a NullPointerException about a null FragmentHostCallback's getHandler. Any other
        // message, and any other exception type, is rethrown.
        try {
          androidx.activity.k_2.g(
              (androidx.activity.k_2)
                  target);
        } catch (IllegalStateException e) {
          if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
            throw e;
          }
        } catch (NullPointerException e) {
          if (!TextUtils.equals(
              e.getMessage(),
              "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
            throw e;
          }
        }
        break;
      case 5: {
        androidx.biometric.A_2 fingerprintFragment = (androidx.biometric.A_2) target;
        Context context = fingerprintFragment.j();
        // Without a context the string resource cannot be read, so the reset is skipped and only a
        // warning is logged.
        if (context == null) {
          Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.");
        } else {
          fingerprintFragment.y0_3.f(1);
          fingerprintFragment.y0_3.e(context.getString(R.string.fingerprint_dialog_touch_sensor));
        }
        break;
      }
      case 6: {
        androidx.fragment.app.r_2 dialogFragment = (androidx.fragment.app.r_2) target;
        dialogFragment.j0.onDismiss(dialogFragment.r0);
        break;
      }
      case 7: {
        androidx.fragment.app.y_2 fragment = (androidx.fragment.app.y_2) target;
        if (fragment.R != null) {
          fragment.g();
        }
        break;
      }
      case 8:
        ((androidx.fragment.app.P_2) target).z(true);
        break;
      case 9: {
        androidx.lifecycle.z_2 liveData = (androidx.lifecycle.z_2) target;
        Object pendingValue;
        // Reads f and resets it to the static k while holding lock a, then calls g with the value
        // read, outside the lock.
        synchronized (liveData.a) {
          pendingValue = liveData.f;
          liveData.f = androidx.lifecycle.z_2.k;
        }
        liveData.g(pendingValue);
        break;
      }
      case 10: {
        i0.n_2 fastScroller = (i0.n_2) target;
        int animationState = fastScroller.A;
        ValueAnimator animator = fastScroller.z;
        // State 1 cancels the running animator first, state 2 goes straight to the fade, and any
        // other state leaves the animator alone.
        if (animationState != 1) {
          if (animationState != 2) {
            break;
          }
        } else {
          animator.cancel();
        }
        fastScroller.A = 3;
        // A is set to 3, then the animator runs from its current animated value down to 0 over 500
        // ms.
        animator.setFloatValues((Float) animator.getAnimatedValue(), 0.0F);
        animator.setDuration(500);
        animator.start();
        break;
      }
      case 11:
        ((StaggeredGridLayoutManager) target).E0();
        break;
      case 12: {
        j0.g_2 tracker = (j0.g_2) target;
        Lock lock = tracker.a_3.h.readLock();
        T1.i.d(lock, "readWriteLock.readLock()");
        lock.lock();
        Set invalidatedTableIds;
        try {
          // Returns early, still unlocking through finally, when a() is false, when e was not
          // true, or when Q() is true. compareAndSet flips e to false, so each true value of e is
          // consumed by one run.
          if (!tracker.a()
              || !tracker.e.compareAndSet(true, false)
              || tracker.a_3.h().G().Q()) {
            return;
          }
          o0.c_2 database = tracker.a_3.h().G();
          // b() is called before the read and z() always runs in finally; V() runs only after the
          // read returns without throwing.
          database.b();
          try {
            invalidatedTableIds = queryInvalidatedTableIds();
            database.V();
          } finally {
            database.z();
          }
        } catch (IllegalStateException e) {
          Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
          invalidatedTableIds = H1.u_2.i_2;
        } catch (SQLiteException e) {
          Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
          invalidatedTableIds = H1.u_2.i_2;
        } finally {
          lock.unlock();
        }
        // Observers are notified after the read lock is released, while holding the monitor of
        // i_2, and each receives the same id set.
        if (!invalidatedTableIds.isEmpty()) {
          synchronized (tracker.i_2) {
            Iterator iterator = tracker.i_2.iterator();
            n.b_2 observers = (n.b_2) iterator;
            while (observers.hasNext()) {
              ((j0.f_2) ((Map.Entry) observers.next()).getValue()).a(invalidatedTableIds);
            }
          }
        }
        break;
      }
      case 13: {
        l.s0_2 listView = (l.s0_2) target;
        // Clears t, then asks the view to refresh its drawable state.
        listView.t = null;
        listView.drawableStateChanged();
        break;
      }
      case 14: {
        SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) target;
        // Flag n makes this a one-shot request: the keyboard is shown once and n is cleared, so
        // later runs do nothing until n is set again.
        if (searchAutoComplete.n) {
          ((InputMethodManager) searchAutoComplete.getContext().getSystemService("input_method"))
              .showSoftInput(searchAutoComplete, 0);
          searchAutoComplete.n = false;
        }
        break;
      }
      case 15: {
        ActionMenuView menuView = ((Toolbar) target).i;
        if (menuView != null) {
          l.l_2 presenter = menuView.B;
          if (presenter != null) {
            presenter.n();
          }
        }
        break;
      }
      case 16:
        // Takes tasks from c() under the runner's monitor until c() returns null; that ends run()
        // with return, since this case has no break.
        while (true) {
          l2.d taskRunner = (l2.d) target;
          l2.a_2 task;
          synchronized (taskRunner) {
            task = taskRunner.c();
          }
          if (task == null) {
            return;
          }
          l2.c_2 queue = task.c;
          T1.i.b(queue);
          l2.d runner = (l2.d) target;
          // Timing is measured only when FINE logging is enabled; otherwise startNs stays -1 and
          // no log message is built.
          boolean logJobs = l2.d.i_2.isLoggable(Level.FINE);
          long startNs;
          if (logJobs) {
            startNs = System.nanoTime();
            H0.f_2.f(task, queue, "starting");
          } else {
            startNs = -1L;
          }
          try {
            l2.d.a(runner, task);
          } catch (Throwable failure) {
            try {
              // Hands the remaining work to a fresh thread before rethrowing.
              i0.x_2 backend = runner.a;
              ((ThreadPoolExecutor) backend.j).execute(this);
              // The rethrow ends this thread's loop, and the finally below still logs the failure
              // with its elapsed time.
              throw failure;
            } finally {
              if (logJobs) {
                H0.f_2.f(task, queue, "failed a run in ".concat(H0.f_2.u(System.nanoTime() - startNs)));
              }
            }
          }
          if (logJobs) {
            H0.f_2.f(task, queue, "finished run in ".concat(H0.f_2.u(System.nanoTime() - startNs)));
          }
        }
      case 17: {
        View endIconView = ((TextInputLayout) target).k.o;
        // Clicks view o, then calls jumpDrawablesToCurrentState so its state drawables skip their
        // transition animation.
        endIconView.performClick();
        endIconView.jumpDrawablesToCurrentState();
        break;
      }
      default: {
        Worker worker = (Worker) target;
        try {
          // The result of f() goes to m.j, and any Throwable from f() or m.j goes to m.k instead.
          y0.p_2 result = worker.f();
          worker.m.j(result);
        } catch (Throwable failure) {
          worker.m.k(failure);
        }
        break;
      }
    }
  }
}
