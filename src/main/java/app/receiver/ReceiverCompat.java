/*
 * Helpers for registering broadcast receivers and starting foreground services. registerReceiver
 * picks between a plain registration and one guarded by a package-scoped permission, depending on
 * the flags and the permission passed in.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

public abstract class ReceiverCompat {

    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler handler, int flags) {
        // When bit 4 is clear or a permission is given, the flags are passed through with only bit
        // 1 kept; for example, flags 5 becomes 1.
        if ((flags & 4) == 0 || broadcastPermission != null) {
            return context.registerReceiver(receiver, filter, broadcastPermission, handler, flags & 1);
        }
        // Not-exported receivers are protected by the app's own dynamic permission
        String permission = context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
        // Otherwise the receiver is guarded by the permission built from the package name, but
        // only when a.a_2.j returns 0 for it; any other result throws.
        if (a.a_2.j(context, permission) == 0) {
            return context.registerReceiver(receiver, filter, permission, handler);
        }
        throw new RuntimeException(C1.a_2.j("Permission ", permission, " is required by your application to receive broadcasts, please add it to your manifest"));
    }

    /**
     * Context.startForegroundService only exists from API level 26.
     */
    public static ComponentName startForegroundCompat(Context context, Intent intent) {
        return context.startForegroundService(intent);
    }
}
