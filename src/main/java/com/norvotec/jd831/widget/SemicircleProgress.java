/*
 * Measures itself half as tall as it is wide, plus the stroke width. It then draws a 180-degree
 * arc from the left end (180 degrees) clockwise over the top to the right end.
 */
package com.norvotec.jd831.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dashboard half ring: the upper half of a circle drawn as a thick arc across the view's width.
 */
public class SemicircleProgress extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    public SemicircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(0xFF2F6FE4);
        mPaint.setStrokeWidth(12 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // For example, width 400 px at density 3 gives a stroke of 36 px and a wanted height of
        // 200 + 36 = 236, which resolveSize may lower to the parent's limit.
        setMeasuredDimension(width, resolveSize(width / 2 + (int) mPaint.getStrokeWidth(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mPaint.getStrokeWidth() / 2;
        // The radius is limited by half the width and by the height, less half the stroke so the
        // stroke is not clipped; at 400 by 236 that is min(200, 236) - 18 = 182.
        float radius = Math.min(getWidth() / 2f, getHeight()) - half;
        float cx = getWidth() / 2f;
        // The oval's top sits half a stroke down, so the arc's outer edge touches the view's top.
        mOval.set(cx - radius, half, cx + radius, half + 2 * radius);
        canvas.drawArc(mOval, 180, 180, false, mPaint);
    }
}
