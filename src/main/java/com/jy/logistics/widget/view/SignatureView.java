/*
 * Collects touch points into one Path and redraws it after each change, and the export renders the
 * whole view, background included, into a new bitmap.
 */
package com.jy.logistics.widget.view;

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
 * Signature pad: a finger draws black strokes on white. clear() wipes them; getSignatureBitmap()
 * returns what is drawn, at the view's size.
 */
public class SignatureView extends View {

    /**
     * Every stroke goes into this single Path: each ACTION_DOWN starts a new subpath with moveTo,
     * so earlier strokes stay until clear() resets it.
     */
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        setBackgroundColor(Color.WHITE);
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
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                break;
            // Other actions, such as ACTION_UP, are consumed without a redraw; returning true for
            // ACTION_DOWN is what lets the view receive the following move events.
            default:
                return true;
        }
        invalidate();
        return true;
    }

    public void clear() {
        path.reset();
        invalidate();
    }

    public Bitmap getSignatureBitmap() {
        // Math.max with 1 keeps both sides at least one pixel, because createBitmap rejects a zero
        // width or height; before layout the result is a blank 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        // draw rather than onDraw, so the white background is painted under the strokes in the
        // exported image.
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
