// Stand-in for androidx.core.app.NotificationManagerCompat (R8-renamed C.u); a(n) = notify with the id R8 folded away, posted through the real class.
package C;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class u_2 {
    public static final int SYNC_NOTIFICATION_ID = 1001;
    private final NotificationManagerCompat manager;

    public u_2(Context context) {
        this.manager = NotificationManagerCompat.from(context);
    }

    /**
     * Always uses id 1001, whereas NotificationManagerCompat.notify takes the id as an argument.
     */
    public void a(Notification notification) {
        this.manager.notify(SYNC_NOTIFICATION_ID, notification);
    }
}
