/*
 * Holds one string constant, computed once at class load from "ConstraintTracker".
 */
package app.constraints;

import T1.i;

import y0.r_2;

public abstract class ConstraintTrackerTag {
    public static final String TAG;

    static {
        String tag = r_2.f("ConstraintTracker");
        i.d(tag, "tagWithPrefix(\"ConstraintTracker\")");
        TAG = tag;
    }
}
