/*
 * Draws a horizontal bar filled from the left in proportion to a 0–100 progress value.
 * `onSizeChanged` records the view size, `setProgress` stores the value and redraws, and `onDraw`
 * fills that share of the width.
 */
package com.torralio.ogiznq.isual.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {

    private int mWidth;
    private int mHeight;
    private Paint mPaint;
    // 进度, 0-100
    private int progress;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ProgressView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init();
    }

    private void init() {

        mPaint = new Paint();
        mPaint.setDither(true);
        mPaint.setAntiAlias(true);
        // Stroke width has no effect on the filled rectangle `onDraw` draws with this paint's
        // default fill style.
        mPaint.setStrokeWidth(10);
        mPaint.setColor(0xffff0000);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The fill width is `mWidth` scaled by `progress`: for example, with a width of 400 and
        // progress 25 it is 100 pixels.
        canvas.drawRect(0, 0, mWidth * progress / 100f, mHeight, mPaint);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        // The size is cached here because `onDraw` uses it; until the first layout both values are
        // 0 and nothing is visible.
        this.mWidth = w;
        this.mHeight = h;
        super.onSizeChanged(w, h, oldW, oldH);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    /**
     * The value is stored as given, with no clamping to 0–100, and `invalidate` schedules the
     * redraw.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

}
