// Stand-in for androidx.core.app.NotificationCompatBuilder.Api20Impl (package-private, R8-renamed C.j); forwards to Notification.Builder.
package C;

import android.app.Notification;

/**
 * Each method forwards to a Notification.Builder setter and returns its result.
 */
public final class j_2 {
    public static Notification.Builder g(Notification.Builder builder, String groupKey) {
        return builder.setGroup(groupKey);
    }

    public static Notification.Builder h(Notification.Builder builder, boolean isGroupSummary) {
        return builder.setGroupSummary(isGroupSummary);
    }

    public static Notification.Builder i(Notification.Builder builder, boolean localOnly) {
        return builder.setLocalOnly(localOnly);
    }

    public static Notification.Builder j(Notification.Builder builder, String sortKey) {
        return builder.setSortKey(sortKey);
    }
}
