/*
 * Serves as three unrelated callbacks, with target holding a different object for each: a
 * direction check around a DirectionAlgorithm, a window-insets listener that applies insets to a
 * bottom sheet's view, and a retrofit callback for a message thread request. The replace flag
 * changes each role: it is the fallback answer for the direction check, decides whether gesture
 * insets are stored on the bottom sheet, and decides whether a successful message response
 * replaces or appends to the list. Each method casts target to the type it needs, so calling a
 * method that does not match the object stored in target fails with a ClassCastException.
 */
package app.teacher.ui;

import O.WindowInsetsState;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import standin.com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lorvazo.teacherapp.api.ApiErrors;
import com.lorvazo.teacherapp.model.MessagesResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MessagesCallback implements retrofit2.Callback, d1.InsetsListener {
    /**
     * Cast on each use to a DirectionAlgorithm, a BottomSheetBehavior or a MessageThreadFragment,
     * depending on which method is called.
     */
    public Object target;
    /**
     * In the network role, true makes a successful response replace the whole list and makes
     * errors show a toast; false appends and stays silent on errors.
     */
    public boolean replace;

    public MessagesCallback(Object target, boolean replace) {
        this.target = target;
        this.replace = replace;
    }

    public MessagesCallback(M.DirectionAlgorithm target, boolean replace) {
        this.target = target;
        this.replace = replace;
    }

    public MessagesCallback(String target, boolean replace) {
        this.replace = replace;
        this.target = target;
    }

    public boolean getReplace() {
        return this.replace;
    }

    // Uses the algorithm's verdict, falling back to the default when it is undecided.
    public boolean matches(int i, CharSequence charSequence) {
        // Rejects null text, a negative start, and a start past the end of the text; a start equal
        // to the length is allowed.
        if (charSequence == null || i < 0 || charSequence.length() - i < 0) {
            throw new IllegalArgumentException();
        }
        M.DirectionAlgorithm algorithm = (M.DirectionAlgorithm) this.target;
        if (algorithm == null) {
            return getReplace();
        }
        // A checkRtl result of 0 maps to true, 1 to false, and any other value to replace; a
        // result of 2 with replace set to false returns false.
        switch (algorithm.checkRtl(i, charSequence)) {
            case 0:
                return true;
            case 1:
                return false;
            default:
                return getReplace();
        }
    }

    @Override
    public WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets, d1.PaddingState padding) {
        O.InsetsImpl impl = insets.impl;
        // Two inset sets are read from the same insets: the first drives the padding and margins
        // below, the second is used only for its bottom value.
        F.InsetValues systemInsets = impl.getInsets(7);
        F.InsetValues gestureInsets = impl.getInsets(32);
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
        // The top system inset is stored on the behavior every time, whatever its flags say.
        bottomSheetBehavior.w = systemInsets.top;
        boolean isRtl = d1.ViewUtil.isLayoutRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        // When o is set, bottom padding becomes the saved bottom padding plus the system bottom
        // inset, which is also kept in v; otherwise the view's current bottom padding stays.
        if (bottomSheetBehavior.o) {
            int bottomInset = insets.systemBottomInset();
            bottomSheetBehavior.v = bottomInset;
            paddingBottom = padding.bottom + bottomInset;
        }
        if (bottomSheetBehavior.p) {
            // Start and end are swapped into left and right for right-to-left layouts; with RTL,
            // start 8, end 16 and a left inset of 0, the left padding becomes 16.
            paddingLeft = (isRtl ? padding.end : padding.start) + systemInsets.left;
        }
        if (bottomSheetBehavior.q) {
            paddingRight = (isRtl ? padding.start : padding.end) + systemInsets.right;
        }
        // Requires the view's layout params to be MarginLayoutParams, or the cast fails.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Margins are compared before writing so setLayoutParams runs only when at least one
        // margin actually changed.
        boolean changed = false;
        if (bottomSheetBehavior.s && layoutParams.leftMargin != systemInsets.left) {
            layoutParams.leftMargin = systemInsets.left;
            changed = true;
        }
        if (bottomSheetBehavior.t && layoutParams.rightMargin != systemInsets.right) {
            layoutParams.rightMargin = systemInsets.right;
            changed = true;
        }
        if (bottomSheetBehavior.u && layoutParams.topMargin != systemInsets.top) {
            layoutParams.topMargin = systemInsets.top;
            changed = true;
        }
        if (changed) {
            view.setLayoutParams(layoutParams);
        }
        // Top padding is never changed here; only left, right and bottom may take new values.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (this.replace) {
            bottomSheetBehavior.m = gestureInsets.bottom;
        }
        // I() is called when o is set or replace is true, the two cases in which v or m was just
        // updated.
        if (bottomSheetBehavior.o || this.replace) {
            bottomSheetBehavior.I();
        }
        return insets;
    }

    @Override
    public void onFailure(retrofit2.Call call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        // A failed request only stops the refresh indicator, and does nothing when the binding is
        // null.
        app.binding.MessageThreadBinding messageThreadBinding = ((MessageThreadFragment) this.target).binding;
        if (messageThreadBinding != null) {
            ((SwipeRefreshLayout) messageThreadBinding.swipeRefresh).setRefreshing(false);
        }
    }

    @Override
    public void onResponse(retrofit2.Call call, retrofit2.Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        MessageThreadFragment messageThreadFragment = (MessageThreadFragment) this.target;
        // Results that arrive after the fragment is detached or its binding is cleared are
        // dropped, refresh indicator included.
        if (messageThreadFragment.isAdded()) {
            app.binding.MessageThreadBinding messageThreadBinding = messageThreadFragment.binding;
            if (messageThreadBinding != null) {
                ((SwipeRefreshLayout) messageThreadBinding.swipeRefresh).setRefreshing(false);
                MessagesResponse messagesResponse = (MessagesResponse) response.body();
                // Success needs an HTTP success code, a parsed body and the body's ok flag, all
                // three together.
                if (response.isSuccessful() && messagesResponse != null && messagesResponse.getOk()) {
                    app.binding.MessageThreadBinding messageThreadBinding2 = messageThreadFragment.binding;
                    Intrinsics.checkNotNull(messageThreadBinding2);
                    String retentionText = "Messages and photos are deleted " + messagesResponse.getRetentionDays() + " days after they are sent.";
                    messageThreadBinding2.retentionNote.setText(retentionText);
                    MessageAdapter feeAdapter = messageThreadFragment.messageAdapter;
                    List messages = messagesResponse.getMessages();
                    // With replace the adapter's list is cleared, refilled and fully redrawn;
                    // otherwise the messages go to appendNew.
                    if (getReplace()) {
                        Intrinsics.checkNotNullParameter(messages, "newItems");
                        ArrayList arrayList = (ArrayList) feeAdapter.items;
                        arrayList.clear();
                        arrayList.addAll(messages);
                        feeAdapter.notifyDataSetChanged();
                    } else {
                        feeAdapter.appendNew(messages);
                    }
                    // Scrolls to the last item only when this response carried messages, so an
                    // empty reply leaves the scroll position alone.
                    if (!messagesResponse.getMessages().isEmpty()) {
                        app.binding.MessageThreadBinding messageThreadBinding3 = messageThreadFragment.binding;
                        Intrinsics.checkNotNull(messageThreadBinding3);
                        ((RecyclerView) messageThreadBinding3.messageList).scrollToPosition(((ArrayList) feeAdapter.items).size() - 1);
                        return;
                    }
                    return;
                }
                // A failed replacing load shows a toast with the error text; a failed appending
                // load is silent.
                if (getReplace()) {
                    Toast.makeText(messageThreadFragment.requireContext(), ApiErrors.INSTANCE.messageFrom(response), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public MessagesCallback() {
    }
}
