/*
 * Row and menu click listener whose mode, fixed at construction, decides how the stored target and
 * item are cast and combined. The item is captured when the listener is created, so each row's
 * listener delivers that row's own record, header title or model to its callback.
 */
package app.teacher.ui;

import android.view.View;

import com.lorvazo.teacherapp.model.FeeRecord;
import com.lorvazo.teacherapp.model.MessageThread;
import com.lorvazo.teacherapp.model.StudentSummary;
import com.lorvazo.teacherapp.model.TrendStudent;
import com.lorvazo.teacherapp.ui.MainActivity;

public final class ItemClickListener implements View.OnClickListener {
    public final int switchId;

    public final Object target;

    public final Object item;

    public ItemClickListener(Object target, int sw, Object item) {
        this.switchId = sw;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Object item = this.item;
        Object receiver = this.target;
        switch (this.switchId) {
            case 0: {
                // Modes 0, 2 and 3 go through a view holder's callback field, while mode 4 and the
                // default mode use the target itself as the callback.
                ClickableCardHolder holder = (ClickableCardHolder) receiver;
                FeeRecord record = (FeeRecord) item;
                holder.onClick.h(record);
                return;
            }
            case 1: {
                // Mode 1 hides the badge that CircularsCallback may have shown, then makes the
                // circulars screen the new root.
                View actionView = (View) receiver;
                MainActivity activity = (MainActivity) item;
                // hide the unread badge on the menu action view, then open the circulars
                actionView.findViewById(2131296454).setVisibility(View.GONE);
                activity.showRootFragment(new CircularsFragment());
                return;
            }
            case 2: {
                RowViewHolder holder = (RowViewHolder) receiver;
                SectionHeader header = (SectionHeader) item;
                // Only the header's title is passed, not the header itself.
                holder.onTap.invoke(header.title);
                return;
            }
            case 3: {
                ClickableCardViewHolder holder = (ClickableCardViewHolder) receiver;
                StudentSummary summary = (StudentSummary) item;
                holder.onClick.invoke(summary);
                return;
            }
            case 4: {
                S1.l_2 onClick = (S1.l_2) receiver;
                MessageThread thread = (MessageThread) item;
                onClick.h(thread);
                return;
            }
            default: {
                TrendStudent student = (TrendStudent) item;
                ((S1.l_2) receiver).h(student);
                return;
            }
        }
    }
}
