/*
 * Serves a message-thread fragment in two roles. As the photo picker's result callback, it shows a
 * status line and hands the chosen image to its executor. As the pull-to-refresh listener, it
 * reloads messages.
 */
package app.teacher.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Photo picker result — preparing photo on background thread; also the thread's pull-to-refresh. */
public final class PhotoPickCallback implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<Uri> {
  public final MessageThreadFragment owner;

  public PhotoPickCallback(MessageThreadFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onActivityResult(Uri uri) {
    MessageThreadFragment ctx = owner;

    // A null uri arrives when the picker closes without a choice, and nothing changes then.
    if (null != uri) {
      ctx.binding.subtitle.setVisibility(View.VISIBLE);
      ctx.binding.subtitle.setText("Preparing photo…");

      // The background task gets the application context rather than the fragment's own context.
      Context appContext = ctx.requireContext().getApplicationContext();
      ctx.executor.execute(new MultiTaskRunnable(ctx, appContext, uri, 0));
    }
  }

  @Override
  public void onRefresh() {
    MessageThreadFragment ctx = owner;
    if (ctx.threadId != 0) {
      ctx.loadMessages(false);
    } else {
      // no thread yet: just stop the refresh indicator
      ((SwipeRefreshLayout) ctx.binding.swipeRefresh).setRefreshing(false);
    }
  }
}
