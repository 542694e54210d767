package app.teacher.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.lorvazo.teacherapp.model.TrendSubject;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Line chart of one student's trend over the terms (ResultHandler case 4): the class average,
 * the student's overall percentage and, thinner, each subject. Values are percentages (0 to 100);
 * a missing value leaves a gap. XValueMapper and YValueMapper place the points.
 */
public final class TrendChartView extends View {
    private static final int[] SUBJECT_COLORS = {0xFF2E7D32, 0xFFEF6C00, 0xFF6A1B9A, 0xFF00838F, 0xFFAD1457, 0xFF5D4037};

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private List terms = Collections.emptyList();
    private List classAvg = Collections.emptyList();
    private List overall = Collections.emptyList();
    private List subjects = Collections.emptyList();
    private String label;

    public TrendChartView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        gridPaint.setColor(0xFFE5E7EB);
        gridPaint.setStrokeWidth(density);
        textPaint.setColor(0xFF6B7280);
        textPaint.setTextSize(11 * density);
    }

    /** Terms label the x axis; classAvg and overall hold one value per term; subjects are TrendSubject. */
    public void setData(List terms, List classAvg, List overall, List subjects, String label) {
        this.terms = terms == null ? Collections.emptyList() : terms;
        this.classAvg = classAvg == null ? Collections.emptyList() : classAvg;
        this.overall = overall == null ? Collections.emptyList() : overall;
        this.subjects = subjects == null ? Collections.emptyList() : subjects;
        this.label = label;
        invalidate();
    }

    /** x pixel of point index of count points spread from left to right. */
    public static float xPosition(int count, float left, float right, int index) {
        if (count <= 1) {
            return (left + right) / 2f;
        }
        return left + (right - left) * index / (count - 1);
    }

    /** y pixel of a percentage between top (100) and bottom (0). */
    public static float yPosition(float top, float bottom, double value) {
        return bottom - (float) (value / 100.0) * (bottom - top);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, (int) (240 * density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = 32 * density;
        float right = getWidth() - 12 * density;
        float top = 28 * density;
        float bottom = getHeight() - 28 * density;
        int count = terms.size();
        Function1 x = new XValueMapper(count, left, right, 0);
        Function1 y = new YValueMapper(top, bottom, 0);

        for (int pct = 0; pct <= 100; pct += 50) {
            float gy = (Float) y.invoke(pct);
            canvas.drawLine(left, gy, right, gy, gridPaint);
            canvas.drawText(pct + "%", 0, gy + 4 * density, textPaint);
        }
        for (int i = 0; i < count; i++) {
            String term = String.valueOf(terms.get(i));
            // Centred under its point, but kept inside the view at both ends.
            float width = textPaint.measureText(term);
            float tx = Math.max(0f, Math.min((Float) x.invoke(i) - width / 2f, getWidth() - width));
            canvas.drawText(term, tx, getHeight() - 8 * density, textPaint);
        }

        for (int s = 0; s < subjects.size(); s++) {
            TrendSubject subject = (TrendSubject) subjects.get(s);
            linePaint.setColor(SUBJECT_COLORS[s % SUBJECT_COLORS.length]);
            linePaint.setAlpha(110);
            linePaint.setStrokeWidth(1.5f * density);
            drawSeries(canvas, subject.getValues(), x, y);
        }
        linePaint.setAlpha(255);
        linePaint.setColor(0xFF9CA3AF);
        linePaint.setStrokeWidth(2 * density);
        drawSeries(canvas, classAvg, x, y);
        linePaint.setColor(0xFF1E4D8C);
        linePaint.setStrokeWidth(3 * density);
        drawSeries(canvas, overall, x, y);

        textPaint.setColor(0xFF9CA3AF);
        canvas.drawText("Class avg", left, 14 * density, textPaint);
        textPaint.setColor(0xFF1E4D8C);
        canvas.drawText("Overall", left + 80 * density, 14 * density, textPaint);
        if (label != null) {
            textPaint.setColor(Color.DKGRAY);
            canvas.drawText(label, right - textPaint.measureText(label), 14 * density, textPaint);
        }
        textPaint.setColor(0xFF6B7280);
    }

    private void drawSeries(Canvas canvas, List values, Function1 x, Function1 y) {
        if (values == null) {
            return;
        }
        Path path = new Path();
        boolean open = false;
        for (int i = 0; i < values.size() && i < terms.size(); i++) {
            Number value = (Number) values.get(i);
            if (value == null) {
                open = false;
                continue;
            }
            float px = (Float) x.invoke(i);
            float py = (Float) y.invoke(value.doubleValue());
            if (open) {
                path.lineTo(px, py);
            } else {
                path.moveTo(px, py);
                open = true;
            }
            canvas.drawCircle(px, py, linePaint.getStrokeWidth(), linePaint);
        }
        canvas.drawPath(path, linePaint);
    }
}
