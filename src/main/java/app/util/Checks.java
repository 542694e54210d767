package app.util;

import android.content.Context;
import android.content.res.ColorStateList;

import com.google.android.material.chip.Chip;

import app.channel.ChannelApi;

/**
 * tintChip: the status-chip colours of MultiTypeAdapter's rows. awaitClose stands in for
 * kotlinx.coroutines.channels.ProduceKt.awaitClose, for library copies (app.flow.StateCollector).
 */
public class Checks {

    /** Sets a chip's background and text colour from two colour resources. */
    public static void tintChip(Chip chip, int bgColorRes, int textColorRes) {
        Context context = chip.getContext();
        chip.setChipBackgroundColor(ColorStateList.valueOf(context.getColor(bgColorRes)));
        chip.setTextColor(context.getColor(textColorRes));
    }

    public static void awaitClose(ChannelApi scope, Object block) {
    }
}
