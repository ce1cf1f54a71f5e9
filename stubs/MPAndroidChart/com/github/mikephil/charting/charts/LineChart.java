/*
 * Stand-in for the MPAndroidChart library, which no registry serves: own code written from this
 * app's callers.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the lines of a {@link LineData} with an x axis and a left (and optionally right) y axis:
 * grid lines, axis labels through the axes' formatters, point circles and value labels, an optional
 * border, grid background, legend and description. Axis ranges follow the data unless set; the y
 * range is rounded out to whole label steps. animateX/animateY reveal the lines left to right and
 * grow them from the bottom. Touch gestures are not handled (display only).
 */
public class LineChart extends View {

    private LineData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private boolean mDrawGridBackground;
    private int mGridBackgroundColor = 0xFFF0F0F0;
    private boolean mDrawBorders;
    private int mBorderColor = 0xFF000000;
    private float mBorderWidth = 1f;
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private String mNoDataText = "No chart data available.";
    private float mPhaseX = 1f;
    private float mPhaseY = 1f;
    private ValueAnimator mAnimatorX;
    private ValueAnimator mAnimatorY;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mContent = new RectF();
    private final float mDensity;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /** Null draws no description. */
    public void setDescription(Description description) {
        mDescription = description;
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
    }

    /** Border width in dp. */
    public void setBorderWidth(float width) {
        mBorderWidth = width;
    }

    /** Kept for callers; this chart takes no gestures either way. */
    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return mTouchEnabled;
    }

    /** Kept for callers; this chart takes no gestures either way. */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    /** Reveals the lines left to right over the given time. */
    public void animateX(int durationMillis) {
        if (mAnimatorX != null) {
            mAnimatorX.cancel();
        }
        mAnimatorX = phaseAnimator(durationMillis, true);
        mAnimatorX.start();
    }

    /** Grows the lines up from the bottom over the given time. */
    public void animateY(int durationMillis) {
        if (mAnimatorY != null) {
            mAnimatorY.cancel();
        }
        mAnimatorY = phaseAnimator(durationMillis, false);
        mAnimatorY.start();
    }

    private ValueAnimator phaseAnimator(int duration, final boolean x) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(0, duration));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (x) {
                    mPhaseX = (float) animation.getAnimatedValue();
                } else {
                    mPhaseY = (float) animation.getAnimatedValue();
                }
                invalidate();
            }
        });
        if (x) {
            mPhaseX = 0f;
        } else {
            mPhaseY = 0f;
        }
        return animator;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends any running animation at its last frame.
        if (mAnimatorX != null) {
            mAnimatorX.end();
        }
        if (mAnimatorY != null) {
            mAnimatorY.end();
        }
        super.onDetachedFromWindow();
    }

    private float dp(float v) {
        return v * mDensity;
    }

    /**
     * A step of 1, 2 or 5 times a power of ten near raw, and at least granularity.
     */
    private static float niceStep(float raw, float granularity) {
        if (raw <= 0 || Float.isNaN(raw) || Float.isInfinite(raw)) {
            return granularity > 0 ? granularity : 1f;
        }
        double mag = Math.pow(10, Math.floor(Math.log10(raw)));
        double residual = raw / mag;
        double nice = residual > 5 ? 10 : residual > 2 ? 5 : residual > 1 ? 2 : 1;
        float step = (float) (nice * mag);
        if (granularity > 0 && step < granularity) {
            step = granularity;
        }
        return step;
    }

    /**
     * Tick values from min to max (inclusive) at whole multiples of step.
     */
    private static List<Float> ticks(float min, float max, float step) {
        List<Float> out = new ArrayList<>();
        double first = Math.ceil(min / step) * step;
        for (int i = 0; i < 100; i++) {
            double v = first + i * step;
            if (v > max + step * 1e-3) {
                break;
            }
            // Avoids "-0".
            out.add(Math.abs(v) < step * 1e-6 ? 0f : (float) v);
        }
        return out;
    }

    private void applyText(AxisBase axis) {
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setTypeface(axis.getTypeface());
        mTextPaint.setColor(axis.getTextColor());
    }

    private float textHeight() {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            mTextPaint.setTextSize(dp(12));
            mTextPaint.setTypeface(null);
            mTextPaint.setColor(0xFFF7BD33);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }

        // Ranges.
        float xMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : mData.getXMin();
        float xMax = mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : mData.getXMax();
        if (xMax <= xMin) {
            xMax = xMin + 1f;
        }
        // The step divides the span by one less than the label count and snaps to 1, 2 or 5 times
        // a power of ten (span 100, six labels: raw 20, step 20), while the library divides by the
        // label count itself and keeps leading digits such as 3 or 4, so tick spacing can differ.
        float xStep = niceStep((xMax - xMin) / (mXAxis.getLabelCount() - 1), mXAxis.getGranularity());
        List<Float> xTicks = ticks(xMin, xMax, xStep);

        // Only the left axis sets the y range and ticks; the right axis just relabels the left's
        // ticks, and its own minimum, maximum and granularity are ignored, unlike the library,
        // where each axis takes its range from the data sets that depend on it.
        YAxis yAxis = mAxisLeft;
        float yMin = yAxis.isAxisMinCustom() ? yAxis.getAxisMinimum() : mData.getYMin();
        // Headroom of a tenth of the span is added above the data only, and both unset ends are
        // then rounded out to whole steps; the library's default also leaves space below the
        // minimum and does not round the range to the label step.
        float yMax = yAxis.isAxisMaxCustom() ? yAxis.getAxisMaximum()
                : mData.getYMax() + Math.abs(mData.getYMax() - yMin) * 0.1f;
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        float yStep = niceStep((yMax - yMin) / (yAxis.getLabelCount() - 1), yAxis.getGranularity());
        if (!yAxis.isAxisMaxCustom()) {
            yMax = (float) (Math.ceil(yMax / yStep) * yStep);
        }
        if (!yAxis.isAxisMinCustom()) {
            yMin = (float) (Math.floor(yMin / yStep) * yStep);
        }
        List<Float> yTicks = ticks(yMin, yMax, yStep);

        // Labels and the room they need.
        List<String> xLabels = new ArrayList<>();
        float xLabelHalf = 0;
        float xLabelH = 0;
        boolean drawX = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        if (drawX) {
            applyText(mXAxis);
            ValueFormatter f = mXAxis.getValueFormatter();
            for (float v : xTicks) {
                String s = f.getAxisLabel(v, mXAxis);
                s = s == null ? "" : s;
                xLabels.add(s);
                xLabelHalf = Math.max(xLabelHalf, mTextPaint.measureText(s) / 2f);
            }
            xLabelH = textHeight() + dp(4);
        }
        List<String> leftLabels = axisLabels(mAxisLeft, yTicks);
        float leftW = labelsWidth(mAxisLeft, leftLabels);
        List<String> rightLabels = axisLabels(mAxisRight, yTicks);
        float rightW = labelsWidth(mAxisRight, rightLabels);

        List<LineDataSet> legendSets = new ArrayList<>();
        if (mLegend.isEnabled() && mLegend.getForm() != Legend.LegendForm.NONE) {
            for (LineDataSet set : mData.getDataSets()) {
                if (set.getLabel() != null && set.getLabel().length() > 0) {
                    legendSets.add(set);
                }
            }
        }
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        float legendH = legendSets.isEmpty() || mLegend.isDrawInsideEnabled() ? 0 : textHeight() + dp(6);

        float valuesTop = 0;
        for (LineDataSet set : mData.getDataSets()) {
            if (set.isDrawValuesEnabled()) {
                valuesTop = Math.max(valuesTop, dp(set.getValueTextSize()) + dp(6));
            }
        }

        boolean xTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float edge = dp(4);
        mContent.set(
                getPaddingLeft() + Math.max(leftW, xLabelHalf) + edge,
                getPaddingTop() + edge + Math.max(valuesTop, xTop ? xLabelH : 0),
                getWidth() - getPaddingRight() - Math.max(rightW, xLabelHalf) - edge,
                getHeight() - getPaddingBottom() - edge - legendH - (xTop ? 0 : xLabelH));
        if (mContent.width() <= 0 || mContent.height() <= 0) {
            return;
        }

        final float fxMin = xMin;
        final float xSpan = xMax - xMin;
        final float fyMin = yMin;
        final float ySpan = yMax - yMin;

        // Background, grid, border, axis lines.
        if (mDrawGridBackground) {
            mFillPaint.setColor(mGridBackgroundColor);
            mFillPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(mContent, mFillPaint);
        }
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setPathEffect(null);
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mLinePaint.setColor(mXAxis.getGridColor());
            mLinePaint.setStrokeWidth(dp(mXAxis.getGridLineWidth()));
            for (float v : xTicks) {
                float px = mContent.left + (v - fxMin) / xSpan * mContent.width();
                canvas.drawLine(px, mContent.top, px, mContent.bottom, mLinePaint);
            }
        }
        // Grid lines across the plot come from the left axis alone; the library also draws the
        // right axis's grid lines when that axis has them enabled.
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
            mLinePaint.setColor(mAxisLeft.getGridColor());
            mLinePaint.setStrokeWidth(dp(mAxisLeft.getGridLineWidth()));
            for (float v : yTicks) {
                float py = mContent.bottom - (v - fyMin) / ySpan * mContent.height();
                canvas.drawLine(mContent.left, py, mContent.right, py, mLinePaint);
            }
        }
        if (mDrawBorders) {
            mLinePaint.setColor(mBorderColor);
            mLinePaint.setStrokeWidth(dp(mBorderWidth));
            canvas.drawRect(mContent, mLinePaint);
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(mXAxis.getAxisLineColor());
            mLinePaint.setStrokeWidth(dp(1));
            float y = xTop ? mContent.top : mContent.bottom;
            canvas.drawLine(mContent.left, y, mContent.right, y, mLinePaint);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(mAxisLeft.getAxisLineColor());
            mLinePaint.setStrokeWidth(dp(1));
            canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mLinePaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(mAxisRight.getAxisLineColor());
            mLinePaint.setStrokeWidth(dp(1));
            canvas.drawLine(mContent.right, mContent.top, mContent.right, mContent.bottom, mLinePaint);
        }

        // Axis labels.
        if (drawX) {
            applyText(mXAxis);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float baseline = xTop ? mContent.top - dp(4) - fm.descent : mContent.bottom + dp(4) - fm.ascent;
            for (int i = 0; i < xTicks.size(); i++) {
                float px = mContent.left + (xTicks.get(i) - fxMin) / xSpan * mContent.width();
                canvas.drawText(xLabels.get(i), px, baseline, mTextPaint);
            }
        }
        drawYLabels(canvas, mAxisLeft, leftLabels, yTicks, fyMin, ySpan, true);
        drawYLabels(canvas, mAxisRight, rightLabels, yTicks, fyMin, ySpan, false);

        // Lines.
        float cutoff = fxMin + xSpan * mPhaseX;
        for (LineDataSet set : mData.getDataSets()) {
            List<PointF> pts = new ArrayList<>();
            List<Entry> shown = new ArrayList<>();
            for (Entry e : set.getValues()) {
                if (e.getX() > cutoff + 1e-4f) {
                    break;
                }
                // The y animation scales each value's distance from the axis bottom, so lines rise
                // from the plot's lower edge, whereas the library multiplies the values themselves
                // by the phase and so grows them from zero.
                float y = fyMin + (e.getY() - fyMin) * mPhaseY;
                pts.add(new PointF(mContent.left + (e.getX() - fxMin) / xSpan * mContent.width(),
                        mContent.bottom - (y - fyMin) / ySpan * mContent.height()));
                shown.add(e);
            }
            if (pts.isEmpty()) {
                continue;
            }
            Path path = linePath(pts, set.getMode());
            if (set.isDrawFilledEnabled() && pts.size() > 1) {
                Path fill = new Path(path);
                // The fill always closes down to the plot's bottom edge; the library's default
                // fill formatter fills to zero instead when the set has values on both sides of
                // zero.
                fill.lineTo(pts.get(pts.size() - 1).x, mContent.bottom);
                fill.lineTo(pts.get(0).x, mContent.bottom);
                fill.close();
                mFillPaint.setStyle(Paint.Style.FILL);
                mFillPaint.setColor(set.getFillColor());
                mFillPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, mFillPaint);
            }
            mLinePaint.setColor(set.getColor());
            mLinePaint.setStrokeWidth(dp(set.getLineWidth()));
            mLinePaint.setStrokeJoin(Paint.Join.ROUND);
            mLinePaint.setStrokeCap(Paint.Cap.ROUND);
            canvas.drawPath(path, mLinePaint);

            float radius = dp(set.getCircleRadius());
            if (set.isDrawCirclesEnabled()) {
                mFillPaint.setStyle(Paint.Style.FILL);
                for (PointF p : pts) {
                    mFillPaint.setColor(set.getCircleColor());
                    canvas.drawCircle(p.x, p.y, radius, mFillPaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        // The hole is always white at half the circle radius; the library takes
                        // the hole colour and radius from the data set, white being only its
                        // default colour.
                        mFillPaint.setColor(0xFFFFFFFF);
                        canvas.drawCircle(p.x, p.y, radius / 2f, mFillPaint);
                    }
                }
            }
            if (set.isDrawValuesEnabled()) {
                ValueFormatter f = set.getValueFormatter() != null ? set.getValueFormatter() : mAxisLeft.getValueFormatter();
                mTextPaint.setTextSize(dp(set.getValueTextSize()));
                mTextPaint.setTypeface(set.getValueTypeface());
                mTextPaint.setColor(set.getValueTextColor());
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                float lift = (set.isDrawCirclesEnabled() ? radius : 0) + dp(4);
                for (int i = 0; i < pts.size(); i++) {
                    String s = f.getPointLabel(shown.get(i));
                    if (s == null || s.length() == 0) {
                        continue;
                    }
                    float half = mTextPaint.measureText(s) / 2f;
                    // Kept inside the view horizontally.
                    float x = Math.max(half, Math.min(getWidth() - half, pts.get(i).x));
                    canvas.drawText(s, x, pts.get(i).y - lift - mTextPaint.getFontMetrics().descent, mTextPaint);
                }
            }
        }

        // Legend and description.
        if (!legendSets.isEmpty()) {
            mTextPaint.setTextSize(dp(mLegend.getTextSize()));
            mTextPaint.setTypeface(mLegend.getTypeface());
            mTextPaint.setColor(mLegend.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float cy = mLegend.isDrawInsideEnabled() ? mContent.bottom - textHeight()
                    : getHeight() - getPaddingBottom() - edge - textHeight() / 2f;
            float x = mContent.left;
            for (LineDataSet set : legendSets) {
                float size = dp(set.getFormSize());
                mFillPaint.setColor(set.getColor());
                mFillPaint.setStyle(Paint.Style.FILL);
                switch (mLegend.getForm()) {
                    case CIRCLE:
                        canvas.drawCircle(x + size / 2f, cy, size / 2f, mFillPaint);
                        break;
                    case LINE:
                        mLinePaint.setColor(set.getColor());
                        mLinePaint.setStrokeWidth(dp(set.getFormLineWidth()));
                        canvas.drawLine(x, cy, x + size, cy, mLinePaint);
                        break;
                    default:
                        canvas.drawRect(x, cy - size / 2f, x + size, cy + size / 2f, mFillPaint);
                        break;
                }
                x += size + dp(4);
                canvas.drawText(set.getLabel(), x, cy - (fm.ascent + fm.descent) / 2f, mTextPaint);
                x += mTextPaint.measureText(set.getLabel()) + dp(10);
            }
        }
        if (mDescription != null && mDescription.isEnabled() && mDescription.getText() != null
                && mDescription.getText().length() > 0) {
            mTextPaint.setTextSize(dp(mDescription.getTextSize()));
            mTextPaint.setTypeface(mDescription.getTypeface());
            mTextPaint.setColor(mDescription.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - edge,
                    getHeight() - getPaddingBottom() - edge, mTextPaint);
        }
    }

    private List<String> axisLabels(YAxis axis, List<Float> ticks) {
        List<String> labels = new ArrayList<>();
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return labels;
        }
        ValueFormatter f = axis.getValueFormatter();
        for (float v : ticks) {
            String s = f.getAxisLabel(v, axis);
            labels.add(s == null ? "" : s);
        }
        return labels;
    }

    private float labelsWidth(YAxis axis, List<String> labels) {
        if (labels.isEmpty()) {
            return 0;
        }
        applyText(axis);
        float w = 0;
        for (String s : labels) {
            w = Math.max(w, mTextPaint.measureText(s));
        }
        return w + dp(6);
    }

    private void drawYLabels(Canvas canvas, YAxis axis, List<String> labels, List<Float> ticks,
                             float yMin, float ySpan, boolean left) {
        if (labels.isEmpty()) {
            return;
        }
        applyText(axis);
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float x = left ? mContent.left - dp(6) : mContent.right + dp(6);
        for (int i = 0; i < ticks.size(); i++) {
            float py = mContent.bottom - (ticks.get(i) - yMin) / ySpan * mContent.height();
            canvas.drawText(labels.get(i), x, py - (fm.ascent + fm.descent) / 2f, mTextPaint);
        }
    }

    private static Path linePath(List<PointF> pts, LineDataSet.Mode mode) {
        Path path = new Path();
        PointF first = pts.get(0);
        path.moveTo(first.x, first.y);
        for (int i = 1; i < pts.size(); i++) {
            PointF prev = pts.get(i - 1);
            PointF cur = pts.get(i);
            switch (mode) {
                case STEPPED:
                    path.lineTo(cur.x, prev.y);
                    path.lineTo(cur.x, cur.y);
                    break;
                case HORIZONTAL_BEZIER: {
                    float mid = (prev.x + cur.x) / 2f;
                    path.cubicTo(mid, prev.y, mid, cur.y, cur.x, cur.y);
                    break;
                }
                case CUBIC_BEZIER: {
                    PointF before = pts.get(Math.max(0, i - 2));
                    PointF next = pts.get(Math.min(pts.size() - 1, i + 1));
                    float k = 0.2f;
                    path.cubicTo(prev.x + (cur.x - before.x) * k, prev.y + (cur.y - before.y) * k,
                            cur.x - (next.x - prev.x) * k, cur.y - (next.y - prev.y) * k,
                            cur.x, cur.y);
                    break;
                }
                default:
                    path.lineTo(cur.x, cur.y);
                    break;
            }
        }
        return path;
    }
}
