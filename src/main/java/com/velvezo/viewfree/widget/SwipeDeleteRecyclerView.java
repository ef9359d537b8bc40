/*
 * A RecyclerView whose rows slide left to reveal a second child and then snap fully open or shut.
 * On a down, onInterceptTouchEvent records the touched row, closes any other row left open and
 * takes the reveal width from that row's second child. It claims the gesture once horizontal
 * motion passes the touch slop or horizontal speed passes 600 px/s, in both cases beating the
 * vertical. onTouchEvent then scrolls the row's content with the finger, and on release starts a
 * Scroller animation that computeScroll applies frame by frame. Each row must be a ViewGroup, and
 * setStateCallback must be called before touches reach rows, since the callback is invoked with no
 * null check.
 */
package com.velvezo.viewfree.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @Description: 自定义RecyclerView
 */
public class SwipeDeleteRecyclerView extends RecyclerView {


    public static final String TAG = "SwipeDeleteRecyclerView";

    /**
     * Both sentinels are -1; findChildIndexAt returns NO_INDEX, which is then compared against
     * NO_POSITION.
     */
    public static final int NO_POSITION = -1;
    public static final int NO_INDEX = -1;
    public static final int MIN_FLING_VELOCITY = 600;  // 单位：pixel/s
    /**
     * Minimum travel in pixels before a move counts as a drag, scaled for the device.
     */
    public int mTouchSlop;
    public Scroller mScroller;
    /**
     * The row last touched. It stays set after release so a later touch can close it and
     * computeScroll can animate it.
     */
    public ViewGroup mSwipingItem;
    /**
     * Index among the attached children, not an adapter position.
     */
    public int mSwipePosition;
    public boolean mSwiping;

    /**
     * -1 marks a row that does not have exactly two children, which turns off swiping for it.
     */
    public int mMaxScroll;  // 最大可以侧滑距离
    public float mInitialX, mInitialY;  // 第一次按下的位置
    public float mLastX;
    public VelocityTracker mVelocityTracker;
    public Rect mHitRect;
    public SwipeStateCallback mStateCallback;
    /**
     * True when the down lands on the row that is already open.
     */
    public boolean mOpenSameItem = false;

    public SwipeDeleteRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeDeleteRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeDeleteRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new Scroller(context);
    }

    // 将触摸事件加入速率追踪
    private void trackVelocity(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain(); // 初始化VelocityTracker，速率检测的工具
        }
        mVelocityTracker.addMovement(ev);
    }

    // 释放VelocityTracker资源
    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.clear();
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    public void closeOpenItem() {
        // Snaps the row shut at once, with no animation.
        if (mSwipingItem != null && mSwipingItem.getScrollX() != 0) {
            mSwipingItem.scrollTo(0, 0);
        }
    }

    // 根据x，y坐标得到对应的itemView下标
    public int findChildIndexAt(int x, int y) {
        // Allocated once and reused for every hit test.
        if (mHitRect == null) {
            mHitRect = new Rect();
        }

        int count = getChildCount();
        // Scans from the last child so the child drawn on top wins where children overlap;
        // getHitRect gives parent coordinates, which match the event's.
        for (int i = count - 1; i >= 0; i--) {
            final View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                child.getHitRect(mHitRect);
                if (mHitRect.contains(x, y)) {
                    return i;
                }
            }
        }
        return NO_INDEX;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();

        trackVelocity(e);

        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:

                if (!mScroller.isFinished()) {  // 当按下的时候动画还没执行完，则强制结束
                    mScroller.abortAnimation();
                }
                mInitialX = x;
                mLastX = x;
                mInitialY = y;

                mSwipePosition = findChildIndexAt(x, y);
                if (mSwipePosition != NO_POSITION) {
                    // Reports false at every down that lands on a row.
                    mStateCallback.onSwipeStateChanged(false);
                    ViewGroup itemView = mSwipingItem;
                    mSwipingItem = (ViewGroup) getChildAt(mSwipePosition);
                    mOpenSameItem = mSwipingItem == itemView && mSwipingItem.getScrollX() != 0;
                    // 当上一次有item被打开，需要在此关闭
                    if (itemView != null && mSwipingItem != itemView && itemView.getScrollX() != 0) {
                        itemView.scrollTo(0, 0);
                        // Returning true takes this gesture from the children, so the touch that
                        // closes the old row does not also click the new one.
                        return true;
                    }
                    // A row holds its content plus one hidden panel; a 180 px panel gives
                    // mMaxScroll 180.
                    if (mSwipingItem.getChildCount() == 2) {
                        mMaxScroll = mSwipingItem.getChildAt(1).getWidth();
                    } else {
                        mMaxScroll = -1;
                    }
                }

                break;
            case MotionEvent.ACTION_MOVE:

                // Units of 1000 give velocity in pixels per second.
                mVelocityTracker.computeCurrentVelocity(1000);
                float xVelocity = mVelocityTracker.getXVelocity();
                float yVelocity = mVelocityTracker.getYVelocity();
                // With an x velocity of 800 and a y velocity of 300, the gesture counts as a
                // swipe.
                if (Math.abs(xVelocity) > MIN_FLING_VELOCITY
                        && Math.abs(xVelocity) > Math.abs(yVelocity)) {
                    mSwiping = true;
                    mStateCallback.onSwipeStateChanged(false);
                    return true;
                }

                // Distance is measured from the first down, not from the previous move.
                if ((Math.abs(x - mInitialX) >= mTouchSlop)
                        && (Math.abs(x - mInitialX) > Math.abs(y - mInitialY))) {
                    mSwiping = true;
                    mStateCallback.onSwipeStateChanged(false);
                    return true;
                }
                // Neither test passed, so true is reported unless the down landed on the row that
                // is already open.
                if (!mOpenSameItem) {
                    mStateCallback.onSwipeStateChanged(true);
                }

                break;
            case MotionEvent.ACTION_UP:
                recycleVelocityTracker();
                break;
            default:
                break;
        }

        // Leaves interception to RecyclerView, so vertical scrolling still works.
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // No swipe in progress: close any open row, release the tracker and fall back to normal
        // list handling.
        if (!mSwiping || mSwipePosition == NO_POSITION) {
            closeOpenItem();
            recycleVelocityTracker();
            return super.onTouchEvent(e);
        }

        float x = e.getX();

        trackVelocity(e);

        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:

                if (mMaxScroll == -1) {
                    // The row has no panel, so moves are consumed and nothing moves.
                    return true;
                }

                // dx is positive when the finger moves left: going from 300 to 290 gives dx 10,
                // and scrollX moves from 50 to 60. A step that would pass 0 or mMaxScroll is
                // skipped, not clamped.
                float dx = mLastX - x;
                // 滑动时mSwipingItem左侧不能超过其布局的宽度，右侧不能小于0
                if ((mSwipingItem.getScrollX() + dx <= mMaxScroll) && (mSwipingItem.getScrollX() + dx > 0)) {
                    mSwipingItem.scrollBy((int) (dx), 0);
                }

                mLastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mMaxScroll == -1) {
                    mSwiping = false;
                    mSwipePosition = NO_POSITION;
                    recycleVelocityTracker();
                    return true;
                }

                int scrollX = mSwipingItem.getScrollX();
                mVelocityTracker.computeCurrentVelocity(1000); // 单位：pixel/s
                // 判断滑动速率
                if (mVelocityTracker.getXVelocity() < -MIN_FLING_VELOCITY) {
                    // A negative velocity is a leftward fling, which opens the row; the time is
                    // the remaining distance over the speed. With 120 px left at -800 px/s, (120 /
                    // -800) * 1000 = -150, so the animation takes 150 ms.
                    int duration = (int) ((Math.abs(mMaxScroll - scrollX)
                            / mVelocityTracker.getXVelocity()) * 1000);
                    mScroller.startScroll(scrollX, 0, mMaxScroll - scrollX,
                            0, Math.abs(duration));
                } else if (mVelocityTracker.getXVelocity() >= MIN_FLING_VELOCITY) {
                    // A rightward fling closes the row at one millisecond per pixel.
                    mScroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                } else {
                    // 滑动距离超过一半 则打开剩下的一半，否则关闭
                    if (scrollX >= mMaxScroll / 2) {
                        // With mMaxScroll 180, a scrollX of 90 opens over 90 ms, while 89 closes
                        // over 89 ms.
                        mScroller.startScroll(scrollX, 0, mMaxScroll - scrollX,
                                0, Math.abs(mMaxScroll - scrollX));
                    } else {
                        mScroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                    }
                }
                // The invalidate drives computeScroll on each frame until the Scroller finishes.
                invalidate();
                // Per-gesture state is reset, but mSwipingItem stays set because the animation is
                // still moving it.
                mMaxScroll = -1;
                mSwiping = false;
                mSwipePosition = NO_POSITION;
                recycleVelocityTracker();
                break;
            default:
                break;
        }

        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {   // 动画执行完毕时，此方法会返回false
            // Scrolls the remembered row, not the list itself.
            mSwipingItem.scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }

    public void setStateCallback(SwipeStateCallback stateCallback) {
        this.mStateCallback = stateCallback;
    }

    /**
     * Invoked from onInterceptTouchEvent with true or false as the touch is classified.
     */
    public interface SwipeStateCallback {
        void onSwipeStateChanged(boolean isOpen);
    }
}
