/*
 * Static helpers: makeToast builds a toast, shows it at once and returns it so the caller can keep
 * it and cancel it later; concat and surround build strings by plain concatenation.
 */
package common;

import android.content.Context;
import android.widget.Toast;

/**
 * Small shared pieces of the callbacks: a toast that is shown at once, and string joins.
 */
public final class UiUtils {

    private UiUtils() {
    }

    public static Toast makeToast(int duration, Context context, CharSequence text) {
        Toast toast = Toast.makeText(context, text, duration);
        toast.show();
        return toast;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * Java concatenation turns a null first or last into the text "null".
     */
    public static String surround(String first, int number, String last) {
        return first + number + last;
    }
}
