/*
 * Packs many unrelated callback and wrapper roles into one class: each constructor records an int
 * kind and a target object. Each interface method casts target to the type its role needs, such as
 * a ContentInfo, a builder, a fragment, a CoordinatorLayout, a cache database or a list of
 * constraint matchers. Calling a method on an instance built for another role therefore fails with
 * ClassCastException. Only onResponse, onFailure and toString branch on kind. The Retrofit
 * callbacks update the leave-list or message-thread screen, while the other methods report
 * profile-install results, apply window insets, swipe views away, read cached responses or check
 * work constraints.
 */
package app.widget;

import app.teacher.databinding.FragmentLeaveListBinding;
import app.binding.MessageThreadBinding;

import app.cache.CacheDatabase;
import app.cache.CachedResponseEntity;

import app.teacher.ui.LeaveListFragment;
import app.teacher.ui.MainActivityCallback;
import app.teacher.ui.MessageThreadFragment;
import app.teacher.ui.MessageAdapter;

import O.q_2;
import O.v0_2;
import O.v_2;
import O.x0;

import P.t_2;

import android.content.ClipData;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputContentInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import standin.androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.r_2;
import androidx.fragment.app.y_2;
import androidx.lifecycle.A_2;
import androidx.lifecycle.S_2;
import androidx.lifecycle.V_2;
import androidx.lifecycle.s_2;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import standin.com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lorvazo.teacherapp.api.ApiErrors;
import com.lorvazo.teacherapp.model.LeaveApplyResponse;
import com.lorvazo.teacherapp.model.SendMessageResponse;
import com.lorvazo.teacherapp.ui.MainActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

import k.m_2;

import retrofit2.Response;

public class DelegateHolder implements q_2, retrofit2.Callback, O.c_2, O.e_2, t_2, U0.a_2, A_2, d1.g_2, V_2, g0.e_2, k.k_2 {

    // Selects which of the merged delegate behaviours this instance provides.
    public final int kind;
    /**
     * Its runtime type depends on the constructor used, and every method below casts it without
     * checking kind.
     */
    public Object target;

    /**
     * Leaves target null, so only methods that never touch target are usable on such an instance.
     */
    public DelegateHolder() {
        this.kind = 5;
    }

    /**
     * The caller must pass a target of the type that this kind's methods cast to.
     */
    public DelegateHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Both branches give kind 9. API 30 and above store a v_2 whose k field holds the view; older
     * versions store a nested kind-8 holder wrapping the view.
     */
    public DelegateHolder(final View view) {
        this.kind = 9;
        if (Build.VERSION.SDK_INT >= 30) {
            final v_2 delegate = new v_2(8, view);
            delegate.k = view;
            this.target = delegate;
        } else {
            this.target = new DelegateHolder(8, view);
        }
    }

    /**
     * Also kind 9, but here the v_2 gets no view and keeps the controller in its l field.
     */
    public DelegateHolder(final WindowInsetsController insetsController) {
        this.kind = 9;
        final v_2 delegate = new v_2(8, null);
        delegate.l = insetsController;
        this.target = delegate;
    }

    /**
     * Builds seven matchers, four of them on the tracker from trackers.l; areConstraintsMet later
     * walks this list in order.
     */
    public DelegateHolder(final H0.i trackers) {
        this.kind = 2;
        T1.i.e(trackers, "trackers");
        final F0.a_2 networkConstraintsTracker = (F0.a_2)trackers.k;
        final F0.f_2 storageNotLowTracker = (F0.f_2)trackers.l;
        this.target = H1.k_2.o0(new E0.e_2[] { new E0.a_2((F0.f_2)trackers.j, 0), new E0.a_2(networkConstraintsTracker), new E0.a_2((F0.f_2)trackers.m, 4), new E0.a_2(storageNotLowTracker, 2), new E0.a_2(storageNotLowTracker, 3), new E0.g_2(storageNotLowTracker), new E0.f_2(storageNotLowTracker) });
    }

    /**
     * The array is scanned by c() to find the initializer for a requested class.
     */
    public DelegateHolder(final e0.d[] initializers) {
        this.kind = 26;
        T1.i.e(initializers, "initializers");
        this.target = initializers;
    }

    public DelegateHolder(final TextView textView) {
        this.kind = 17;
        a.a_2.i(textView, "textView cannot be null");
        this.target = new a0.g_2(textView);
    }

    public DelegateHolder(final EditText editText) {
        this.kind = 16;
        a.a_2.i(editText, "editText cannot be null");
        this.target = new H0.e_2(editText);
    }

    /**
     * Casting here makes a wrong argument type fail at construction instead of later in
     * requestContentPermission.
     */
    public DelegateHolder(final Object o) {
        this.kind = 11;
        this.target = (InputContentInfo)o;
    }

    public DelegateHolder(final ContentInfo contentInfo) {
        this.kind = 7;
        // getClass() forces a NullPointerException for a null argument.
        contentInfo.getClass();
        this.target = (ContentInfo)contentInfo;
    }

    /**
     * Methods e, m, n and s cast target to ContentInfo.Builder.
     */
    public DelegateHolder(final ClipData clipData, final int n) {
        this.kind = 6;
        this.target = C0.b_2.e(clipData, n);
    }

    @Override
    public ClipData a() {
        return ((ContentInfo)this.target).getClip();
    }

    @Override
    public S_2 c(final Class clazz, final e0.c_2 extras) {
        final e0.d[] array = (e0.d[])this.target;
        S_2 s2 = null;
        for (final e0.d initializer : array) {
            if (T1.i.a(initializer.a, clazz)) {
                final Object value = initializer.b.h(extras);
                Object created;
                if (value instanceof S_2) {
                    created = value;
                } else {
                    created = null;
                }
                s2 = (S_2)created;
            }
        }
        if (s2 != null) {
            return s2;
        }
        throw new IllegalArgumentException("No initializer set for given class ".concat(clazz.getName()));
    }

    @Override
    public boolean d(final View view) {
        final SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior)this.target;
        final boolean r = swipeDismissBehavior.r(view);
        if (r) {
            final WeakHashMap viewProperties = O.S_2.a;
            final boolean rtl = view.getLayoutDirection() == 1;
            final int direction = swipeDismissBehavior.d;
            view.offsetLeftAndRight(((direction == 0 && rtl) || (direction == 1 && !rtl)) ? (-view.getWidth()) : view.getWidth());
            view.setAlpha(0.0f);
            return true;
        }
        return false;
    }

    @Override
    public O.f_2 e() {
        // Builds the ContentInfo and wraps it in a new kind-7 holder, so l(), f(), o() and
        // toString work on the result.
        return new O.f_2(new DelegateHolder(((ContentInfo.Builder)this.target).build()));
    }

    @Override
    public int f() {
        return ((ContentInfo)this.target).getFlags();
    }

    /**
     * Codes not listed, such as 9, log an empty message.
     */
    @Override
    public void g(final int n, final Serializable serializable) {
        String s2 = "";
        switch (n) {
            default: {
                break;
            }
            case 11: {
                s2 = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            }
            case 10: {
                s2 = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            }
            case 8: {
                s2 = "RESULT_PARSE_EXCEPTION";
                break;
            }
            case 7: {
                s2 = "RESULT_IO_EXCEPTION";
                break;
            }
            case 6: {
                s2 = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            }
            case 5: {
                s2 = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            }
            case 4: {
                s2 = "RESULT_NOT_WRITABLE";
                break;
            }
            case 3: {
                s2 = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            }
            case 2: {
                s2 = "RESULT_ALREADY_INSTALLED";
                break;
            }
            case 1: {
                s2 = "RESULT_INSTALL_SUCCESS";
                break;
            }
        }
        // Codes 6, 7 and 8 log at error level with the Serializable cast to Throwable, so callers
        // must pass a Throwable for them. Every code ends up as the receiver's result code.
        if (n != 6 && n != 7 && n != 8) {
            Log.d("ProfileInstaller", s2);
        }
        else {
            Log.e("ProfileInstaller", s2, (Throwable)serializable);
        }
        ((ProfileInstallReceiver)this.target).setResultCode(n);
    }

    @Override
    public void onResponse(final retrofit2.Call call, final Response response) {
        switch (this.kind) {
            default: {
                T1.i.e(call, "call");
                final LeaveListFragment target = (LeaveListFragment)this.target;
                // The fragment may be detached or its view gone when the reply arrives, so nothing
                // is touched then. The button is re-enabled before checking the result so the user
                // can retry either way.
                if (target.isAdded()) {
                    final FragmentLeaveListBinding binding = target.binding;
                    if (binding == null) {
                        return;
                    }
                    ((MaterialButton)binding.submitButton).setEnabled(true);
                    if (response.isSuccessful()) {
                        final LeaveApplyResponse leaveApplyResponse = (LeaveApplyResponse)response.body();
                        // Success needs both an HTTP success and a body whose ok flag is set;
                        // anything else falls through to the error toast.
                        if (leaveApplyResponse != null && leaveApplyResponse.getOk()) {
                            Toast.makeText(target.requireContext(), "Leave request submitted.", Toast.LENGTH_SHORT).show();
                            final FragmentLeaveListBinding binding2 = target.binding;
                            T1.i.b(binding2);
                            ((TextInputEditText)binding2.reasonInput).setText("");
                            target.onLeaveSubmitted();
                            return;
                        }
                    }
                    Toast.makeText(target.requireContext(), ApiErrors.INSTANCE.messageFrom(response), Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 3: {
                T1.i.e(call, "call");
                final MessageThreadFragment target2 = (MessageThreadFragment)this.target;
                // This path checks only the binding, not isAdded.
                final MessageThreadBinding binding3 = target2.binding;
                if (binding3 == null) {
                    return;
                }
                // Loading state and the send button are reset before the result is examined, so
                // both outcomes leave the screen usable.
                target2.isLoading = false;
                ((MaterialButton)binding3.sendButton).setEnabled(true);
                final SendMessageResponse sendMessageResponse = (SendMessageResponse)response.body();
                // All four conditions must hold; otherwise pendingText and the temp file are kept
                // for a retry.
                if (response.isSuccessful() && sendMessageResponse != null && sendMessageResponse.getOk() && sendMessageResponse.getMessage() != null) {
                    target2.pendingText = null;
                    final MessageThreadBinding binding4 = target2.binding;
                    T1.i.b(binding4);
                    ((EditText)binding4.messageInput).getText().clear();
                    final File tempFile = target2.tempFile;
                    if (tempFile != null) {
                        tempFile.delete();
                    }
                    target2.tempFile = null;
                    final MessageThreadBinding binding5 = target2.binding;
                    T1.i.b(binding5);
                    binding5.attachmentPreview.setVisibility(View.GONE);
                    final List messages = a.a_2.P(sendMessageResponse.getMessage());
                    final MessageAdapter messageAdapter = target2.messageAdapter;
                    messageAdapter.appendNew(messages);
                    final MessageThreadBinding binding6 = target2.binding;
                    T1.i.b(binding6);
                    ((RecyclerView)binding6.messageList).scrollToPosition(messageAdapter.getItemCount() - 1);
                    return;
                }
                Toast.makeText(target2.requireContext(), ApiErrors.INSTANCE.messageFrom(response), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void i() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public x0 j(final View view, final x0 insets) {
        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout)this.target;
        if (!Objects.equals(coordinatorLayout.v, insets)) {
            coordinatorLayout.v = insets;
            final v0_2 impl = insets.a;
            boolean w = false;
            Label_0105: {
                if (insets.d() > 0) {
                    w = true;
                }
                else {
                    w = false;
                }
                break Label_0105;
            }
            coordinatorLayout.w = w;
            boolean b = false;
            Label_0143: {
                if (!coordinatorLayout.w && coordinatorLayout.getBackground() == null) {
                    b = true;
                }
                else {
                    b = false;
                }
                break Label_0143;
            }
            coordinatorLayout.setWillNotDraw(b);
            if (!impl.m()) {
                for (int childCount = coordinatorLayout.getChildCount(), i = 0; i < childCount; ++i) {
                    final View child = coordinatorLayout.getChildAt(i);
                    final WeakHashMap viewProperties = O.S_2.a;
                    if (child.getFitsSystemWindows() && ((CoordinatorLayoutParams)child.getLayoutParams()).behavior != null && impl.m()) {
                        break;
                    }
                }
            }
            coordinatorLayout.requestLayout();
            return insets;
        }
        return insets;
    }

    @Override
    public boolean k(final m_2 menu, final MenuItem menuItem) {
        final g1.k_2 target = (g1.k_2)this.target;
        target.getClass();
        final Object listener = target.m;
        if (listener != null) {
            final MainActivityCallback mainActivityCallback = (MainActivityCallback)listener;
            final int defaultFlag = MainActivity.$stable;
            final MainActivity activity = mainActivityCallback.activity;
            T1.i.e(activity, "this$0");
            T1.i.e(menuItem, "item");
            final int defaultTabId = menuItem.getItemId();
            activity.selectedItemId = defaultTabId;
            activity.showRootFragment(MainActivity.createFragment(defaultTabId));
        }
        return false;
    }

    @Override
    public ContentInfo l() {
        return (ContentInfo)this.target;
    }

    @Override
    public void m(final Bundle bundle) {
        C0.b_2.l((ContentInfo.Builder)this.target, bundle);
    }

    @Override
    public void n(final Uri uri) {
        C0.b_2.k((ContentInfo.Builder)this.target, uri);
    }

    @Override
    public int o() {
        // Returns the source value of the wrapped ContentInfo; the target must be a built
        // ContentInfo, not a builder.
        return ((ContentInfo)this.target).getSource();
    }

    @Override
    public void onFailure(final retrofit2.Call call, final Throwable t) {
        switch (this.kind) {
            default: {
                T1.i.e(call, "call");
                final LeaveListFragment target = (LeaveListFragment)this.target;
                if (target.isAdded()) {
                    final FragmentLeaveListBinding binding = target.binding;
                    if (binding == null) {
                        return;
                    }
                    ((MaterialButton)binding.submitButton).setEnabled(true);
                    Toast.makeText(target.requireContext(), "No connection - could not submit. Please try again.", Toast.LENGTH_LONG).show();
                    return;
                }
                return;
            }
            case 3: {
                T1.i.e(call, "call");
                final MessageThreadFragment target2 = (MessageThreadFragment)this.target;
                final MessageThreadBinding binding2 = target2.binding;
                if (binding2 == null) {
                    return;
                }
                target2.isLoading = false;
                ((MaterialButton)binding2.sendButton).setEnabled(true);
                Toast.makeText(target2.requireContext(), "No connection - your message was not sent. Tap Send to try again.", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void q(final m_2 menu) {
    }

    /**
     * When the fragment manager's host C is an androidx.activity.result.h, the value comes from
     * the host; otherwise from J().
     */
    public Object getStore() {
        final y_2 manager = (y_2)this.target;
        final androidx.fragment.app.A_2 host = manager.C;
        if (host instanceof androidx.activity.result.h) {
            return host.m.t;
        }
        return manager.J().t;
    }

    @Override
    public void r(final Object o) {
        if ((s_2)o != null) {
            final r_2 dialogFragment = (r_2)this.target;
            if (dialogFragment.n0) {
                final View contentView = dialogFragment.M();
                if (contentView.getParent() == null) {
                    if (dialogFragment.r0 != null) {
                        if (Log.isLoggable("FragmentManager", 3)) {
                            Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogFragment.r0);
                        }
                        dialogFragment.r0.setContentView(contentView);
                    }
                }
                else {
                    throw new IllegalStateException("DialogFragment can not be attached to a container view");
                }
            }
        }
    }

    @Override
    public void s(final int n) {
        C0.b_2.j((ContentInfo.Builder)this.target, n);
    }

    /**
     * Collects every matcher that both applies to the spec through b and reports true through c on
     * its tracker value. The list is logged when non-empty, and the method returns true only if
     * none matched. For example, two matches out of seven are logged and the result is false.
     */
    public boolean areConstraintsMet(final H0.o spec) {
        final ArrayList list = new ArrayList();
        final Iterator iterator = ((List)this.target).iterator();
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            final E0.e_2 matcher = (E0.e_2)next;
            if (matcher.b(spec) && matcher.c(matcher.a.a())) {
                list.add(next);
            }
        }
        if (!list.isEmpty()) {
            y0.r_2.d().a(D0.l_2.a, "Work " + spec.a + " constrained by " + H1.j_2.w0(list, null, null, null, D0.f_2.i_2, 31));
        }
        return list.isEmpty();
    }

    public CachedResponseEntity getCachedResponse(final String key) {
        T1.i.e(key, "key");
        // A bound parameter carries the key into the where clause; the columns come back in the
        // order cacheKey, json, savedAt, matching indices 0 to 2 below.
        final Cursor query = ((CacheDatabase)this.target).getReadableDatabase().query("cached_responses", new String[] { "cacheKey", "json", "savedAt" }, "cacheKey = ?", new String[] { key }, (String)null, (String)null, (String)null);
        CachedResponseEntity cachedResponseEntity = null;
        try {
            // Only the first row is read; with no row the method returns null.
            if (query.moveToFirst()) {
                final String string = query.getString(0);
                T1.i.d(string, "getString(...)");
                final String string2 = query.getString(1);
                T1.i.d(string2, "getString(...)");
                final long long1 = query.getLong(2);
                cachedResponseEntity = new CachedResponseEntity(string, string2, long1);
            }
        }
        catch (Throwable t) {
            // On error the cursor and the Throwable go to q2.l_2.e before the error propagates;
            // the normal path below calls it with null.
            try {
                throw t;
            }
            finally {
                q2.l_2.e(query, t);
            }
        }
        q2.l_2.e(query, null);
        return cachedResponseEntity;
    }

    public void refreshFragment() {
        ((androidx.fragment.app.A_2)this.target).l.Q();
    }

    /**
     * Target must come from the kind-11 constructor.
     */
    public void requestContentPermission() {
        ((InputContentInfo)this.target).requestPermission();
    }

    public void focusContentView() {
        final View view = (View)this.target;
        if (view == null) {
            return;
        }
        View focusView;
        // Editors, and views in edit mode, take focus themselves; any other view defers to
        // whatever already holds focus in its window.
        if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
            focusView = view.getRootView().findFocus();
        }
        else {
            view.requestFocus();
            focusView = view;
        }
        // Falls back to the window's content view when nothing has focus.
        if (focusView == null) {
            focusView = view.getRootView().findViewById(android.R.id.content);
        }
        // The task is posted only if the chosen view currently has window focus.
        if (focusView != null && focusView.hasWindowFocus()) {
            focusView.post(new app.tasks.TaskRunnable(5, focusView));
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 7: {
                return "ContentInfoCompat{" + this.target + "}";
            }
        }
    }
}
