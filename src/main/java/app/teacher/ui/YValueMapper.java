/*
 * Wraps TrendChartView.yPosition as a one-argument Kotlin function that maps a data value to a y
 * coordinate, using the min and max values fixed at construction.
 */
package app.teacher.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class YValueMapper extends FunctionReferenceImpl implements Function1 {
    public final int kind;
    public final float minValue;
    public final float maxValue;

    public YValueMapper(float minValue, float maxValue, int kind) {
        super(1, Intrinsics.Kotlin.class, "y", "onDraw$y(FFD)F", 0);
        this.kind = kind;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public final Object invoke(Object p1) {
        // Any Number is widened to double before the call, and the result is returned boxed as a
        // Float.
        Number value = (Number) p1;
        return Float.valueOf(TrendChartView.yPosition(minValue, maxValue, value.doubleValue()));
    }
}
