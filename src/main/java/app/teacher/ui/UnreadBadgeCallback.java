package app.teacher.ui;

import android.content.Context;
import android.view.View;

import com.lorvazo.teacherapp.model.Circular;
import com.lorvazo.teacherapp.model.CircularsResponse;
import com.lorvazo.teacherapp.model.MessageThread;
import com.lorvazo.teacherapp.model.MessageThreadsResponse;

import java.util.List;

import app.teacher.databinding.DashboardBinding;
import app.teacher.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The dashboard's unread dots. Kind 0 takes the newest circular (circulars.php?limit=1) and shows
 * circularsBadge when it is newer than the last one seen; kind 1 takes message_threads.php and
 * shows messagesBadge when a thread has unread messages. Failures leave the dots as they are.
 */
public final class UnreadBadgeCallback<T> implements Callback<T> {
    public final HomeFragment fragment;
    public final int kind;

    public UnreadBadgeCallback(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        HomeFragment fragment = this.fragment;
        DashboardBinding binding = fragment.binding;
        if (!fragment.isAdded() || binding == null) {
            return;
        }
        switch (this.kind) {
            case 0: {
                CircularsResponse body = (CircularsResponse) response.body();
                if (body == null || body.getCirculars() == null || body.getCirculars().isEmpty()) {
                    return;
                }
                int newestId = ((Circular) body.getCirculars().get(0)).getId();
                Context context = fragment.requireContext();
                String userKey = AppUtils.currentUserKey(context);
                int lastSeen = context.getSharedPreferences("teacher_app_prefs", Context.MODE_PRIVATE).getInt("last_seen_circular_id|" + (userKey == null ? "" : userKey), 0);
                if (newestId > lastSeen) {
                    binding.circularsBadge.setVisibility(View.VISIBLE);
                }
                return;
            }
            default: {
                MessageThreadsResponse body = (MessageThreadsResponse) response.body();
                List<MessageThread> threads = body == null ? null : body.getThreads();
                if (threads == null) {
                    return;
                }
                for (MessageThread thread : threads) {
                    if (thread.getUnread() > 0) {
                        binding.messagesBadge.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
    }
}
