/*
 * Wraps TrendChartView.xPosition as a one-argument Kotlin function: the series and the min and max
 * values are fixed at construction, and each call maps a point index to an x coordinate.
 */
package app.teacher.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class XValueMapper extends FunctionReferenceImpl implements Function1 {
    public final int kind;
    public final int series;
    public final float minValue;
    public final float maxValue;

    public XValueMapper(int series, float minValue, float maxValue, int kind) {
        super(1, Intrinsics.Kotlin.class, "x", "onDraw$x(IFFI)F", 0);
        this.kind = kind;
        this.series = series;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument may be any Number, and intValue truncates it to an index; the result is
        // returned boxed as a Float.
        int index = ((Number) p1).intValue();
        return Float.valueOf(TrendChartView.xPosition(series, minValue, maxValue, index));
    }
}
