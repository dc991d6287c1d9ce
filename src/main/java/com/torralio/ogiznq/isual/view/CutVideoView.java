/*
 * Provides a video trim bar: a row of preview frames between two draggable handles, with shaded
 * lock views marking what lies outside the chosen range. `refreshView` must run first, after
 * layout. It sizes the frame strip, records the handles' outermost positions as drag bounds and
 * starts loading 14 frames. Each drag moves a handle within those bounds and calls `refreshArea`
 * to resize the lock views. It then converts the handle position into a start or end time and
 * reports it through `Listener`. `setListener` or `setDuration` supply the duration that these
 * times are scaled to.
 */
package com.torralio.ogiznq.isual.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torralio.ogiznq.isual.R;
import com.torralio.ogiznq.isual.adapter.BitmapAdapter;
import com.torralio.ogiznq.isual.util.VideoUtils;

// 对于视频编辑相关功能
public class CutVideoView extends FrameLayout {

    /**
     * -1 marks that no duration has been set; both touch handlers skip the time update while this
     * is not positive.
     */
    private int mDuration = -1;
    private ImageView mCutLeft; // 左侧剪辑
    private ImageView mCutRight; // 右侧剪辑
    private RecyclerView mCutVideo; // 视频预览图
    private View mLockTop; // 上侧锁定区
    private View mLockBottom; // 下侧锁定区
    private View mLockLeft; // 左侧锁定区
    private View mLockRight; // 右侧锁定区
    /**
     * Captured once in `refreshView` as the handles' starting positions, these are the outer drag
     * limits, and `mRightCutX` also serves as the full track length in the time formulas.
     */
    private float mLeftCutX; // 左侧剪辑编辑点
    private float mRightCutX; // 右侧剪辑编辑点
    /**
     * Touch x recorded at ACTION_DOWN in the handle's own coordinates; each move measures its
     * delta against it.
     */
    private float mLastLeftX; // 上次左侧剪辑编辑点
    private float mLastRightX; // 上次右侧剪辑编辑点
    /**
     * Start and end of the chosen range, in the same unit as `mDuration`, reset to 0 and the full
     * duration by `setListener` and `setDuration`.
     */
    private int mStartTime; // 剪辑开始点
    private int mEndTime; // 剪辑结束点
    private Listener mListener; // 监听
    /**
     * Guards `refreshView` so the drag bounds and frame loading are set up only once.
     */
    private boolean mIsRefreshView = false; // 是否已初始化视图

    /**
     * Returns true for every event so the handle keeps receiving the MOVE and UP events of the
     * gesture.
     */
    private boolean handleLeftTouch(View v, MotionEvent e) {

        float x = e.getX();

        //按下
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            //上层控件不接管事件
            try {
                // Stops the grandparent from intercepting, so a scrolling container does not take
                // over the drag; if the hierarchy is shorter the exception is only printed.
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            mLastLeftX = x;
        }

        //移动
        else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            float deltaX = x - mLastLeftX;
            // Clamps at the left bound: with `mLeftCutX` 0, the handle at 10 and a delta of -30,
            // the handle is set to 0 instead of -20.
            if (mCutLeft.getX() + deltaX < mLeftCutX) {
                mCutLeft.setX(mLeftCutX);
            } else {
                // The upper limit keeps the left handle's right edge no further than the right
                // handle's left edge, so the handles never overlap.
                mCutLeft.setX(Math.min(mCutLeft.getX() + deltaX, mCutRight.getX() - mCutLeft.getWidth()));
            }

            refreshArea();

            if (mListener != null && mDuration > 0) {
                // Scales position to time: with `mRightCutX` 600, the left handle at 150 and a
                // duration of 10000, the start becomes 150 / 600 * 10000 = 2500.
                mStartTime = mCutLeft.getX() == 0 ? 0 : (int)(mCutLeft.getX() / mRightCutX * mDuration);
                mListener.onUpdateTime(mStartTime, mEndTime);
            }

        }

        //抬起
        else if (e.getAction() == MotionEvent.ACTION_UP) {
            //上层控件不接管事件
            try {
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return true;

    }

    /**
     * Mirrors `handleLeftTouch` for the right handle, clamping against `mRightCutX` and the left
     * handle and updating only the end time.
     */
    private boolean handleRightTouch(View v, MotionEvent e) {

        float x = e.getX();

        //按下
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            //上层控件不接管事件
            try {
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            mLastRightX = x;
        }

        //移动
        else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            float deltaRightX = x - mLastRightX;
            if (mCutRight.getX() + deltaRightX > mRightCutX) {
                mCutRight.setX(mRightCutX);
            } else {
                // The lower limit keeps the right handle just past the left handle's right edge.
                mCutRight.setX(Math.max(mCutRight.getX() + deltaRightX, mCutLeft.getX() + mCutLeft.getWidth()));
            }

            refreshArea();

            if (mListener != null && mDuration > 0) {
                // Measures the gap to the right bound: with `mRightCutX` 600, the handle at 450
                // and a duration of 10000, the end becomes 10000 - 150 / 600 * 10000 = 7500; at
                // the bound it is exactly the duration.
                mEndTime = mCutRight.getX() == mRightCutX ? mDuration : (int)(mDuration - (mRightCutX - mCutRight.getX()) / mRightCutX * mDuration);
                mListener.onUpdateTime(mStartTime, mEndTime);
            }

        }

        //抬起
        else if (e.getAction() == MotionEvent.ACTION_UP) {
            //上层控件不接管事件
            try {
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return true;

    }

    public CutVideoView(Context context) {
        super(context);
        init(context);
    }

    public CutVideoView(Context context, AttributeSet attr) {
        super(context, attr);
        init(context);
    }

    public CutVideoView(Context context, AttributeSet attr, int defInt) {
        super(context, attr, defInt);
        init(context);
    }

    /**
     * The views are looked up after inflating into this layout, and `initEvent` must follow
     * because it attaches listeners to them.
     */
    private void init(Context context) {

        LayoutInflater.from(context).inflate(R.layout.layout_video_cuts, this);

        mCutVideo = findViewById(R.id.video_cuts_rview);
        mCutLeft = findViewById(R.id.video_cuts_left);
        mCutRight = findViewById(R.id.video_cuts_right);
        mLockTop = findViewById(R.id.video_cuts_lock_top);
        mLockBottom = findViewById(R.id.video_cuts_lock_bottom);
        mLockLeft = findViewById(R.id.video_cuts_lock_left);
        mLockRight = findViewById(R.id.video_cuts_lock_right);

        initEvent();

    }

    @SuppressLint("ClickableViewAccessibility")
    private void initEvent() {
        mCutLeft.setOnTouchListener((v, e) -> handleLeftTouch(v, e));
        mCutRight.setOnTouchListener((v, e) -> handleRightTouch(v, e));
    }

    /**
     * Resizes the four lock views from the current handle positions after each drag step.
     */
    private void refreshArea() {

        // Top and bottom bars span from the middle of the left handle to the same point on the
        // right handle, since both handles are the same width here.
        int shadeWidth = (int)(mCutRight.getX() - mCutLeft.getX()); // 剪辑区域宽度
        float shadeX = mCutLeft.getX() + mCutLeft.getWidth() / 2f; // 剪辑区域点坐标

        // 刷新上层锁定区域
        ViewGroup.LayoutParams topLayoutParams = mLockTop.getLayoutParams();
        topLayoutParams.width = shadeWidth;
        mLockTop.setLayoutParams(topLayoutParams);
        mLockTop.setX(shadeX);

        // 刷新下层锁定区域
        ViewGroup.LayoutParams bottomLayoutParams = mLockBottom.getLayoutParams();
        bottomLayoutParams.width = shadeWidth;
        mLockBottom.setLayoutParams(bottomLayoutParams);
        mLockBottom.setX(shadeX);

        // 刷新左侧锁定区域
        ViewGroup.LayoutParams leftLayoutParams = mLockLeft.getLayoutParams();
        // The left lock covers everything before the left handle, so it is zero width when the
        // handle sits at 0.
        leftLayoutParams.width = (int)mCutLeft.getX();
        mLockLeft.setLayoutParams(leftLayoutParams);

        // 刷新右侧锁定区域
        ViewGroup.LayoutParams rightLayoutParams = mLockRight.getLayoutParams();
        // The right lock covers from the right handle's right edge to this view's right edge.
        rightLayoutParams.width = (int)(getWidth() - mCutRight.getX() - mCutRight.getWidth());
        mLockRight.setLayoutParams(rightLayoutParams);

    }

    /**
     * Must be called after layout, since it reads handle widths and positions; later calls return
     * at once because of `mIsRefreshView`.
     */
    public void refreshView(String path) {

        if (mIsRefreshView)
            return;

        int cutWidth = mCutLeft.getWidth();

        // 侧边锁定区域缩进
        RelativeLayout.LayoutParams videoLayoutParams = (RelativeLayout.LayoutParams) mCutVideo.getLayoutParams();
        // Insets the frame strip by one handle width on each side so the frames sit between the
        // handles at their outer positions.
        videoLayoutParams.setMarginStart(cutWidth);
        videoLayoutParams.setMarginEnd(cutWidth);
        mCutVideo.setLayoutParams(videoLayoutParams);

        // 初始化编辑点位置
        mLeftCutX = mCutLeft.getX();
        // These positions become the fixed drag bounds, so the handles must still be at their
        // laid-out places when this runs.
        mRightCutX = mCutRight.getX();

        // 刷新上层锁定区域
        ViewGroup.LayoutParams topLayoutParams = mLockTop.getLayoutParams();
        // The initial range is the full track, so the bars take the width `mRightCutX`, starting
        // at the middle of the left handle.
        topLayoutParams.width = (int)mRightCutX;
        mLockTop.setLayoutParams(topLayoutParams);
        mLockTop.setX(cutWidth / 2f);

        // 刷新下层锁定区域
        ViewGroup.LayoutParams bottomLayoutParams = mLockBottom.getLayoutParams();
        bottomLayoutParams.width = (int)mRightCutX;
        mLockBottom.setLayoutParams(bottomLayoutParams);
        mLockBottom.setX(cutWidth / 2f);
        
        // 初始化侧边锁定区域
        ViewGroup.LayoutParams leftLayoutParams = mLockLeft.getLayoutParams();
        // Side locks start at zero width because nothing is excluded yet.
        leftLayoutParams.width = 0;
        mLockLeft.setLayoutParams(leftLayoutParams);

        ViewGroup.LayoutParams rightLayoutParams = mLockRight.getLayoutParams();
        rightLayoutParams.width = 0;
        mLockRight.setLayoutParams(rightLayoutParams);

        BitmapAdapter bitmapAdapter = new BitmapAdapter();
        // Fourteen columns match the 14 frames requested below, so all frames fill a single row.
        mCutVideo.setLayoutManager(new GridLayoutManager(getContext(), 14));
        mCutVideo.setAdapter(bitmapAdapter);

        VideoUtils.loadFrames(path, 14, new VideoUtils.FrameCallback() {
            @Override
            public void loadItemFrame(Bitmap frame) {
                // `post` queues each frame on this view's UI thread, so the adapter is only
                // changed there.
                post(() -> bitmapAdapter.addData(frame));
            }
            @Override
            public void loadOver() {}
        });

        mIsRefreshView = true;

    }

    /**
     * Sets the duration and resets the range to the whole clip, so the first drag reports the
     * untouched end as the full duration.
     */
    public void setListener(int duration, Listener listener) {
        mDuration = duration;
        mStartTime = 0;
        mEndTime = duration;
        mListener = listener;
    }

    /**
     * Resets the range and returns both handles to the bounds from `refreshView`; if that has not
     * run, both bounds are still 0.
     */
    public void setDuration(int duration) {

        mDuration = duration;
        mStartTime = 0;
        mEndTime = duration;
        mLastLeftX = 0f;
        mLastRightX = 0f;

        int cutWidth = mCutLeft.getWidth();

        // 刷新上层锁定区域
        ViewGroup.LayoutParams topLayoutParams = mLockTop.getLayoutParams();
        topLayoutParams.width = (int)mRightCutX;
        mLockTop.setLayoutParams(topLayoutParams);
        mLockTop.setX(cutWidth / 2f);

        // 刷新下层锁定区域
        ViewGroup.LayoutParams bottomLayoutParams = mLockBottom.getLayoutParams();
        bottomLayoutParams.width = (int)mRightCutX;
        mLockBottom.setLayoutParams(bottomLayoutParams);
        mLockBottom.setX(cutWidth / 2f);

        // 初始化侧边锁定区域
        ViewGroup.LayoutParams leftLayoutParams = mLockLeft.getLayoutParams();
        leftLayoutParams.width = 0;
        mLockLeft.setLayoutParams(leftLayoutParams);

        ViewGroup.LayoutParams rightLayoutParams = mLockRight.getLayoutParams();
        rightLayoutParams.width = 0;
        mLockRight.setLayoutParams(rightLayoutParams);

        // 初始化编辑点位置
        mCutLeft.setX(mLeftCutX);
        // Placed last so the handles return to their outer bounds after the lock views have been
        // reset to the full range.
        mCutRight.setX(mRightCutX);

    }

    /**
     * Receives the start and end times after each drag step of either handle.
     */
    public interface Listener {
        void onUpdateTime(int start, int end);
    }

}
