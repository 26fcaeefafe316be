/*
 * Draws a gauge entirely in onDraw from one stored value: a grey track arc, a second arc swept in
 * proportion to it, and centred percentage text. One Paint and one RectF are reused and
 * reconfigured on every draw.
 */
package com.dalsarel.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 270度的圆弧进度条：灰色底弧、彩色进度弧，中间显示百分比
 */
public class ColorArcProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int currentValues;

    public ColorArcProgressBar(Context context) {
        super(context);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 进度 0-100 */
    public void setCurrentValues(int currentValues) {
        this.currentValues = currentValues;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Prefers a 120dp square, but resolveSize lets an exact or smaller parent limit win.
        int size = (int) (getResources().getDisplayMetrics().density * 120);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getResources().getDisplayMetrics().density * 10;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Insetting by half the stroke keeps the thick arc inside the view; a 120dp view with a
        // 10dp stroke gives a 55dp radius.
        float r = (Math.min(getWidth(), getHeight()) - stroke) / 2;
        rect.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFFE5E5E5);
        // Angles run clockwise from three o'clock, so starting at 135 degrees and sweeping 270
        // leaves the bottom quarter open.
        canvas.drawArc(rect, 135, 270, false, paint);
        paint.setColor(0xFFFF8800);
        // The value is clamped to 0-100, so 50 sweeps 135 degrees.
        canvas.drawArc(rect, 135, 270f * Math.max(0, Math.min(currentValues, 100)) / 100, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(r / 2);
        paint.setColor(0xFF333333);
        // Shifting by half of descent plus ascent centres the glyphs vertically on cy.
        canvas.drawText(currentValues + "%", cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
