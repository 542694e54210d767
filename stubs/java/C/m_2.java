// Stand-in for androidx.core.app.NotificationCompatBuilder.Api24Impl (package-private, R8-renamed C.m); forwards to Notification.Builder.
package C;

import android.app.Notification;

public final class m_2 {
    public static Notification.Builder e(Notification.Builder builder, CharSequence[] history) {
        return builder.setRemoteInputHistory(history);
    }
}
