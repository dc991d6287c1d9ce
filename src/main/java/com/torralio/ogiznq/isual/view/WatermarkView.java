/*
 * Shows a resizable, translucent rectangle that the user can drag, resize and delete, and exposes
 * its bounds and deleted state. The rectangle is created on the first draw, covering the middle
 * third of the view, and onTouchEvent then edits it in place. On ACTION_DOWN the touch point picks
 * one mode: a corner handle, the delete icon or the body. Later moves apply incremental deltas for
 * that mode, and constraintMove or constraintScale keep the rectangle inside the view. Releasing
 * after a press on the delete icon marks the view deleted, after which nothing more is drawn.
 */
package com.torralio.ogiznq.isual.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.torralio.ogiznq.isual.R;

public class WatermarkView extends View {

    private Paint mPaint;
    /**
     * Set to true only when a press on the delete icon ends in ACTION_UP; nothing resets it.
     */
    private boolean mDelete = false;
    private RectF mRectF;
    /**
     * Half the delete icon's width; serves as the radius of each handle and its hit box, and four
     * times it is the minimum width and height.
     */
    private float mRadius;
    private Bitmap mDelBitmap;
    //拖拽起始点坐标
    private final PointF mDownPoint = new PointF(0, 0);
    //触摸操作类型
    private static final int FLAG_NONE = 0;
    private static final int FLAG_MOVE = 1;
    private static final int FLAG_DELETE = 2;
    private static final int FLAG_SCALE_LEFT_TOP = 3;
    private static final int FLAG_SCALE_LEFT_BOTTOM = 4;
    private static final int FLAG_SCALE_RIGHT_BOTTOM = 5;
    /**
     * Mode picked on ACTION_DOWN; a press that hits nothing leaves it as it was, and ACTION_UP
     * resets it to FLAG_NONE.
     */
    private int mFlag = FLAG_NONE;

    public WatermarkView(Context context) {
        super(context);
        init();
    }

    public WatermarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WatermarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public boolean isDelete() {
        return mDelete;
    }

    /**
     * Returns the live rectangle the view keeps mutating; it is null until the first draw.
     */
    public RectF getRectF() {
        return mRectF;
    }

    private void init() {

        mPaint = new Paint();
        mPaint.setDither(true);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(4.0f);
        //删除按钮图标
        mDelBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_watermark_delete);
        // The delete icon is assumed to be square, since only its width is used.
        mRadius = mDelBitmap.getWidth() / 2.0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // After deletion the view draws nothing but still consumes touches.
        if (mDelete) {
            return;
        }
        doDraw(canvas);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {

                // Each corner gets a square hit box whose side is twice the handle radius, centred
                // on that corner.
                RectF leftTopRectF = new RectF(mRectF.left - mRadius, mRectF.top - mRadius, mRectF.left + mRadius, mRectF.top + mRadius);
                RectF leftBottomRectF = new RectF(mRectF.left - mRadius, mRectF.bottom - mRadius, mRectF.left + mRadius, mRectF.bottom + mRadius);
                RectF rightTopRectF = new RectF(mRectF.right - mRadius, mRectF.top - mRadius, mRectF.right + mRadius, mRectF.top + mRadius);
                RectF rightBottomRectF = new RectF(mRectF.right - mRadius, mRectF.bottom - mRadius, mRectF.right + mRadius, mRectF.bottom + mRadius);
                // Corners are tested before the body, so a press where a corner box overlaps the
                // rectangle chooses the corner mode; the top-right box means delete.
                if (leftTopRectF.contains(x, y)) {
                    mFlag = FLAG_SCALE_LEFT_TOP;
                } else if (leftBottomRectF.contains(x, y)) {
                    mFlag = FLAG_SCALE_LEFT_BOTTOM;
                } else if (rightTopRectF.contains(x, y)) {
                    mFlag = FLAG_DELETE;
                } else if (rightBottomRectF.contains(x, y)) {
                    mFlag = FLAG_SCALE_RIGHT_BOTTOM;
                } else if (mRectF.contains(x, y)) {
                    mFlag = FLAG_MOVE;
                }
                mDownPoint.set(x, y);
                break;
            }
            case MotionEvent.ACTION_MOVE: {

                // Deltas are measured from the previous event, because mDownPoint is updated after
                // every move.
                float deltaX = x - mDownPoint.x;
                float deltaY = y - mDownPoint.y;
                switch (mFlag) {
                    case FLAG_MOVE: {
                        constraintMove(deltaX, deltaY);
                        break;
                    }
                    case FLAG_SCALE_LEFT_BOTTOM: {
                        // An edge moves only if the rectangle stays at least 4 * mRadius wide or
                        // tall; otherwise that edge stays put for this event.
                        if (mRectF.left + deltaX <= mRectF.right - mRadius * 4) {
                            mRectF.left = mRectF.left + deltaX;
                        }
                        if (mRectF.bottom + deltaY >= mRectF.top + mRadius * 4) {
                            mRectF.bottom = mRectF.bottom + deltaY;
                        }
                        // Clamps any edge pushed past the view bounds back onto them.
                        constraintScale();
                        break;
                    }
                    case FLAG_SCALE_LEFT_TOP: {
                        if (mRectF.left + deltaX <= mRectF.right - mRadius * 4) {
                            mRectF.left = mRectF.left + deltaX;
                        }
                        if (mRectF.top + deltaY <= mRectF.bottom - mRadius * 4) {
                            mRectF.top = mRectF.top + deltaY;
                        }
                        constraintScale();
                        break;
                    }
                    case FLAG_SCALE_RIGHT_BOTTOM: {
                        if (mRectF.right + deltaX >= mRectF.left + mRadius * 4) {
                            mRectF.right = mRectF.right + deltaX;
                        }
                        if (mRectF.bottom + deltaY >= mRectF.top + mRadius * 4) {
                            mRectF.bottom = mRectF.bottom + deltaY;
                        }
                        constraintScale();
                        break;
                    }
                }
                mDownPoint.set(x, y);
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Deletion happens only on release, and only if the press began on the delete
                // icon.
                if (mFlag == FLAG_DELETE) {
                    mDelete = true;
                }
                mFlag = FLAG_NONE;
                break;
            }
        }
        invalidate();
        return true;
    }

    /**
     * Each axis moves only when both of its edges stay inside the view; otherwise that axis is
     * frozen, so a diagonal drag against a wall still slides along the other axis and the size
     * never changes.
     */
    private void constraintMove(float deltaX, float deltaY) {

        int width = getWidth();
        int height = getHeight();
        if (mRectF.left + deltaX >= 0 && mRectF.right + deltaX <= width) {
            mRectF.left += deltaX;
            mRectF.right += deltaX;
        }
        if (mRectF.top + deltaY >= 0 && mRectF.bottom + deltaY <= height) {
            mRectF.top += deltaY;
            mRectF.bottom += deltaY;
        }
    }

    /**
     * Clamps edges separately to 0..width and 0..height; the minimum size is enforced by the
     * callers.
     */
    private void constraintScale() {

        int width = getWidth();
        int height = getHeight();
        if (mRectF.left < 0) {
            mRectF.left = 0;
        }
        if (mRectF.right > width) {
            mRectF.right = width;
        }
        if (mRectF.top < 0) {
            mRectF.top = 0;
        }
        if (mRectF.bottom > height) {
            mRectF.bottom = height;
        }
    }

    private void doDraw(Canvas canvas) {
        // Made on the first draw, when the size is known. Example: a 600 x 300 view gives (200,
        // 100, 400, 200).
        if (mRectF == null) {
            int width = getWidth();
            int height = getHeight();
            mRectF = new RectF(width / 3.0f, height / 3.0f, width - width / 3.0f, height - height / 3.0f);
        }
        mPaint.setColor(Color.parseColor("#FFD0D0"));
        // Alpha is set after setColor, because setColor also replaces the alpha with the colour's
        // own.
        mPaint.setAlpha(170);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(mRectF, 4, 4, mPaint);
        mPaint.setColor(Color.WHITE);
        mPaint.setAlpha(181);
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(mRectF, 4, 4, mPaint);
        mPaint.setColor(Color.parseColor("#5295FC"));
        mPaint.setAlpha(255);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(mRectF.left, mRectF.top, mRadius, mPaint);
        canvas.drawCircle(mRectF.left, mRectF.bottom, mRadius, mPaint);
        canvas.drawCircle(mRectF.right, mRectF.bottom, mRadius, mPaint);
        // Offset by the radius so the icon's centre lands on the top-right corner, matching its
        // hit box.
        canvas.drawBitmap(mDelBitmap, mRectF.right - mRadius, mRectF.top - mRadius, mPaint);
    }
}
