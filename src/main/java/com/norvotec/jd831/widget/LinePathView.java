/*
 * One Path holds every stroke: ACTION_DOWN starts a subpath with moveTo and each ACTION_MOVE
 * extends it with lineTo. onDraw and getSignBitMap draw that same path with the one Paint, so a
 * later pen width or colour change restyles strokes already drawn. clear resets the path and the
 * touched flag together.
 */
package com.norvotec.jd831.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Signature pad: the finger draws lines, getSignBitMap gives what was drawn on the view's
 * background colour, and getTouched tells whether anything was drawn since the last clear.
 */
public class LinePathView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int backColor = Color.WHITE;
    /**
     * Set only on a move, so a tap with no movement does not count as signing.
     */
    private boolean touched;

    public LinePathView(Context context) {
        this(context, null);
    }

    public LinePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(15);
        paint.setColor(Color.BLACK);
        setBackgroundColor(backColor);
    }

    /**
     * The colour is kept so that getSignBitMap can paint it under the strokes.
     */
    @Override
    public void setBackgroundColor(int color) {
        backColor = color;
        super.setBackgroundColor(color);
    }

    public void setPaintWidth(int width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    public void setPenColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public boolean getTouched() {
        return touched;
    }

    public void clear() {
        path.reset();
        touched = false;
        invalidate();
    }

    /** What was drawn, on the background colour, at the view's size; null before the first layout. */
    public Bitmap getSignBitMap() {
        // Bitmap.createBitmap throws IllegalArgumentException for a zero width or height.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The background is painted first; without it the bitmap would be transparent around the
        // strokes.
        canvas.drawColor(backColor);
        canvas.drawPath(path, paint);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(event.getX(), event.getY());
                // Returning true claims the gesture; without it the following ACTION_MOVE events
                // would not arrive.
                return true;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                touched = true;
                invalidate();
                return true;
            // ACTION_UP adds no point, so the stroke ends at the last move position.
            default:
                return super.onTouchEvent(event);
        }
    }
}
