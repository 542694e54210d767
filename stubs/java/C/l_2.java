// Stand-in for androidx.core.app.NotificationCompatBuilder.Api23Impl (package-private, R8-renamed C.l); forwards to Notification.Builder.
package C;

import android.app.Notification;
import android.graphics.drawable.Icon;

public final class l_2 {
    public static Notification.Builder b(Notification.Builder builder, Icon icon) {
        return builder.setLargeIcon(icon);
    }
}
