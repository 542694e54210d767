/*
 * Keeps one process-wide Toast reference in a public static field, which stays null until
 * something assigns it.
 */
package common;

import android.widget.Toast;

/**
 * Holds the last "Offline - showing last saved …" toast of the student lookup (RecordsCallback),
 * so that a new one cancels the one still showing.
 */
public final class LookupToastHolder {
    public static Toast current;

    private LookupToastHolder() {
    }
}
