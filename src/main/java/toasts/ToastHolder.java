/*
 * One shared static Toast slot, null until a caller assigns it.
 */
package toasts;

import android.widget.Toast;

/**
 * The last offline notice shown, so that a new one can cancel it first.
 */
public final class ToastHolder {
    public static Toast current;

    private ToastHolder() {
    }
}
