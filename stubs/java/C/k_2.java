// Stand-in for androidx.core.app.NotificationCompatBuilder.Api21Impl (package-private, R8-renamed C.k); forwards to Notification.Builder.
package C;

import android.app.Notification;
import android.media.AudioAttributes;
import android.net.Uri;

/**
 * Each method forwards to one Notification.Builder setter; e casts its attributes, throwing
 * ClassCastException on other types.
 */
public final class k_2 {
    public static Notification.Builder a(Notification.Builder builder, String uri) {
        return builder.addPerson(uri);
    }

    public static Notification.Builder b(Notification.Builder builder, String category) {
        return builder.setCategory(category);
    }

    public static Notification.Builder c(Notification.Builder builder, int argb) {
        return builder.setColor(argb);
    }

    public static Notification.Builder d(Notification.Builder builder, Notification publicVersion) {
        return builder.setPublicVersion(publicVersion);
    }

    public static Notification.Builder e(Notification.Builder builder, Uri sound, Object audioAttributes) {
        return builder.setSound(sound, (AudioAttributes) audioAttributes);
    }

    public static Notification.Builder f(Notification.Builder builder, int visibility) {
        return builder.setVisibility(visibility);
    }
}
