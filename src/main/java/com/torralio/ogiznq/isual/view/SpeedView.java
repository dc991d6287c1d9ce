/*
 * Draws a horizontal playback-speed scale of 41 ticks with a draggable knob, and reports the
 * chosen speed as an index into five labels. Tick positions are computed lazily on the first
 * onDraw, because width and height are only known after layout. onTouchEvent moves the knob while
 * a drag is active and snaps it to one of the five speeds on release. Each doDraw then places the
 * knob on the major tick of mCheckIndex unless a drag is in progress, so the knob and the index
 * stay in sync.
 */
package com.torralio.ogiznq.isual.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class SpeedView extends View {

    private Paint mPaint;
    private final int mShortColor = Color.parseColor("#595959");
    /**
     * Every tenth tick (0, 10, 20, 30, 40) gets one of these labels, so label i sits on tick i *
     * 10.
     */
    private final String[] mValue = {"0.25x", "0.5x", "1x", "2x", "4x"};
    private float mStartY;
    /**
     * Briefly holds a quarter of the view width inside initXY, then the spacing between adjacent
     * ticks.
     */
    private float mGraduationInterval;
    private float mGraduationStartX;
    private float mGraduationTextY;

    /**
     * Starts at index 2, the "1x" label; the value always stays within 0..4.
     */
    private int mCheckIndex = 2;
    /**
     * 是否开始滑动已选择速度倍数
     */
    private boolean mIsScroll = false;
    /**
     * 刻度起始Y坐标
     */
    private float mShortStartY;
    /**
     * 刻度终点X坐标
     */
    private float mGraduationLastX;
    /**
     * 长刻度终点
     */
    private float mStopY;
    /**
     * 短刻度终点
     */
    private float mShortStopY;

    /**
     * Position of the previous touch event, so each move applies only the distance travelled since
     * that event.
     */
    private final PointF mDownPoint = new PointF(0.0f, 0.0f);
    /**
     * Knob centre; set by doDraw while idle and shifted by touch while dragging.
     */
    private final PointF mCirclePoint = new PointF(0.0f, 0.0f);
    /**
     * Stays true until the first draw computes the geometry; it is never reset, so a later size
     * change keeps the old coordinates.
     */
    private boolean mNeedInitXY = true;

    public SpeedView(Context context) {
        super(context);
        init();
    }

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SpeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Returns the selected index, 0..4, into the speed labels.
     */
    public int getCheckIndex() {
        return mCheckIndex;
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setDither(true);
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(QMUIDisplayHelper.dp2px(getContext(), 1));
        mPaint.setTextSize(QMUIDisplayHelper.sp2px(getContext(), 10));
    }

    /**
     * Example: if the first label measures 20 px and the last 16 px on a 400 px wide view, the
     * first tick is at 10, the last at 400 - 8 = 392, and the tick spacing is (392 - 10) / 40 =
     * 9.55 px.
     */
    private void initXY() {
        mNeedInitXY = false;
        mStartY = mPaint.getTextSize() * 1.8f;
        mGraduationInterval = getWidth() / 4.0f;
        mGraduationTextY = getHeight() - mPaint.getTextSize() / 2.0f;
        //刻度起始X坐标
        mGraduationStartX = mPaint.measureText(mValue[0]) / 2.0f;
        //刻度的最后一个点的X坐标
        mGraduationLastX = mGraduationInterval * 4 - mPaint.measureText(mValue[4]) / 2.0f;
        //刻度相邻的间隔
        mGraduationInterval = (mGraduationLastX - mGraduationStartX) / 40.0f;
        // Major ticks run 16dp down from mStartY; minor ticks span from 3dp to 10dp below it.
        mStopY = mStartY + QMUIDisplayHelper.dp2px(getContext(), 16);
        mShortStartY = mStartY + QMUIDisplayHelper.dp2px(getContext(), 3);
        mShortStopY = mStartY + QMUIDisplayHelper.dp2px(getContext(), 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mNeedInitXY) {
            initXY();
        }
        doDraw(canvas);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                //圆点周围的触摸区域
                float left = mCirclePoint.x - 25f;
                float top = mCirclePoint.y - 25f;
                float right = mCirclePoint.x + 25f;
                float bottom = mCirclePoint.y + 25f;
                // The hit box is a 50 px square around the knob; a press outside it starts no
                // drag, so later moves are ignored.
                RectF circleRectF = new RectF(left, top, right, bottom);
                if (circleRectF.contains(event.getX(), event.getY())) {
                    mIsScroll = true;
                    mDownPoint.set(event.getX(), event.getY());
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (mIsScroll) {
                    float deltaX = event.getX() - mDownPoint.x;
                    // The knob follows only the horizontal travel of the finger.
                    mCirclePoint.x = mCirclePoint.x + deltaX;
                    // The knob stays between the first tick and 10 px before the last one.
                    if (mCirclePoint.x > mGraduationLastX - 10) {
                        mCirclePoint.x = mGraduationLastX - 10;
                    } else if (mCirclePoint.x < mGraduationStartX) {
                        mCirclePoint.x = mGraduationStartX;
                    }
                    mDownPoint.set(event.getX(), event.getY());
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                mIsScroll = false;
                // Snaps the knob into one of five equal bands. Example: with first tick 10 and
                // last 392, the band width is 76.4. A knob at x = 170 fails the tests for 76.4 and
                // 152.8, then passes at 229.2, giving index 2.
                float interval = (mGraduationLastX - mGraduationStartX) / 5.0f;
                for (int a = 1; a <= 5; a++) {
                    if (mCirclePoint.x <= a * interval) {
                        mCheckIndex = a - 1;
                        break;
                    } else if (a == 5 && mCirclePoint.x > a * interval) {
                        mCheckIndex = 4;
                        break;
                    }
                }
                break;
            }
        }
        // Redraws after every event; after release mIsScroll is false, so doDraw moves the knob
        // onto the snapped tick.
        invalidate();
        return true;
    }

    private void doDraw(Canvas canvas) {
        float startGraduationX;
        for (int a = 0; a <= 40; a++) {
            //刻度X坐标
            startGraduationX = mGraduationStartX + a * mGraduationInterval + mPaint.getStrokeWidth() / 2.0f;
            // Major ticks are white, full length and labelled along the bottom.
            if (a % 10 == 0) {
                mPaint.setColor(Color.WHITE);
                canvas.drawLine(startGraduationX, mStartY, startGraduationX, mStopY, mPaint);
                float textStartX = startGraduationX - mPaint.measureText(mValue[a / 10]) / 2.0f;
                canvas.drawText(mValue[a / 10], textStartX, mGraduationTextY, mPaint);
                if (mCheckIndex == a / 10) {
                    // The selected label is also drawn on a top baseline equal to the text size.
                    canvas.drawText(mValue[a / 10], textStartX, mPaint.getTextSize(), mPaint);
                    if (!mIsScroll) {
                        // The knob sits 10 px below the top of the minor ticks.
                        mCirclePoint.set(startGraduationX, mShortStartY + 10);
                    }
                }
            } else {
                mPaint.setColor(mShortColor);
                canvas.drawLine(startGraduationX, mShortStartY, startGraduationX, mShortStopY, mPaint);
            }
        }
        // Drawn with the last colour set in the loop, which is white because tick 40 is a major
        // tick.
        canvas.drawCircle(mCirclePoint.x, mCirclePoint.y, 12, mPaint);
    }
}
