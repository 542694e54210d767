package util;

import android.content.Context;
import android.widget.Toast;

import common.UiUtils;

/** Outlined helpers of RecordsCallback (the same as common.UiUtils' of SyncCallback): show a toast, and join a message prefix with its detail. */
public final class HashCombiner {

    private HashCombiner() {
    }

    /** Makes a toast of the given duration (0 = Toast.LENGTH_SHORT), shows it and returns it. */
    public static Toast makeText(int duration, Context context, CharSequence text) {
        return UiUtils.makeToast(duration, context, text);
    }

    /** The string template "$prefix$detail": a null detail reads "null", as in Kotlin. */
    public static String buildMessage(String prefix, String detail) {
        return UiUtils.concat(prefix, detail);
    }
}
