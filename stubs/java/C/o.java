// Stand-in for androidx.core.app.NotificationCompatBuilder.Api29Impl (package-private, R8-renamed C.o); forwards to Notification.Builder.
package C;

import android.app.Notification;

/**
 * Both methods forward to Notification.Builder setters unchanged.
 */
public final class o {
    public static Notification.Builder a(Notification.Builder builder, boolean allowed) {
        return builder.setAllowSystemGeneratedContextualActions(allowed);
    }

    public static Notification.Builder b(Notification.Builder builder, Notification.BubbleMetadata data) {
        return builder.setBubbleMetadata(data);
    }
}
