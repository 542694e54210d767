/*
 * Maps a result's status text and optional percentage to a colour resource, and applies colour
 * resources to a chip. Both are stateless static helpers.
 */
package app.teacher.common;

import android.content.Context;
import android.content.res.ColorStateList;

import com.google.android.material.chip.Chip;
import com.lorvazo.teacherapp.R;

import java.util.Locale;

/** Colour helpers of the results list (ResultsAdapter). */
public final class Checks {

    private Checks() {
    }

    /**
     * Colour resource for a result: absent or fail is red; otherwise the percentage decides (60
     * and up green, 40 and up amber, below red); with no percentage a pass is green, anything else
     * amber.
     */
    public static int statusColor(String status, Integer pct) {
        // Null becomes empty text, so the contains checks never throw; matching is by lower-case
        // substring.
        String normalized = status == null ? "" : status.trim().toLowerCase(Locale.ROOT);
        // Status wins over percentage: "Absent" with 85 is still red, and "unfailed" also matches
        // "fail".
        if (normalized.contains("absent") || normalized.contains("fail")) {
            return R.color.gh_red;
        }
        if (pct == null) {
            return normalized.contains("pass") ? R.color.gh_green : R.color.gh_amber;
        }
        if (pct >= 60) {
            return R.color.gh_green;
        }
        // Bounds are inclusive. Example: 60 gives green, 59 and 40 give amber, 39 gives red.
        return pct >= 40 ? R.color.gh_amber : R.color.gh_red;
    }

    /** Sets a chip's text colour and background colour from two colour resources. */
    public static void applyChipColors(Chip chip, int textColorRes, int bgColorRes) {
        Context context = chip.getContext();
        chip.setTextColor(context.getColor(textColorRes));
        chip.setChipBackgroundColor(ColorStateList.valueOf(context.getColor(bgColorRes)));
    }
}
