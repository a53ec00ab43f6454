package com.yunos.tv.edu.bundle.other.view.entertainment;

import android.content.Context;
import android.view.animation.Interpolator;

/**
 * Computes the position of a scroll over time: a scroll over a distance in a given time shaped
 * by the interpolator, or a fling that slows down at a constant rate. Time is the monotonic
 * clock, so a scroll runs its full duration however its steps are scheduled.
 */
public class AliScroller {

    private static final int MODE_SCROLL = 0;
    private static final int MODE_FLING = 1;
    /** Fling deceleration in pixels per second squared, per unit of density. */
    private static final float DECELERATION = 2000f;

    private final Interpolator mInterpolator;
    private final float mDeceleration;
    private int mMode;
    private int mStartX, mStartY, mFinalX, mFinalY, mCurrX, mCurrY;
    private int mMinX, mMaxX, mMinY, mMaxY;
    private float mVelocityX, mVelocityY;
    private long mStartTime;
    private int mDuration;
    private boolean mFinished = true;

    public AliScroller(Context context, Interpolator interpolator) {
        mInterpolator = interpolator;
        // Scaled by screen density. For example, density 1.5 gives 3000 px/s².
        mDeceleration = DECELERATION * context.getResources().getDisplayMetrics().density;
    }

    private static long now() {
        // nanoTime is monotonic, so wall-clock changes never jump a scroll. Dividing by a million
        // gives milliseconds.
        return System.nanoTime() / 1000000L;
    }

    public boolean isFinished() {
        return mFinished;
    }

    public void forceFinished(boolean finished) {
        // Finishing this way leaves the current position where it is, without moving to the final
        // one.
        mFinished = finished;
    }

    public int getCurrX() {
        return mCurrX;
    }

    public int getDuration() {
        return mDuration;
    }

    public Interpolator getInterpolator() {
        return mInterpolator;
    }

    /** Milliseconds since the scroll started. */
    public int timePassed() {
        return (int) (now() - mStartTime);
    }

    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        mMode = MODE_SCROLL;
        mStartX = mCurrX = startX;
        mStartY = mCurrY = startY;
        // For example, start 100 with dx -40 ends at 60.
        mFinalX = startX + dx;
        mFinalY = startY + dy;
        // A duration of 0 or less jumps to the final position on the first computeScrollOffset.
        mDuration = duration;
        mStartTime = now();
        mFinished = false;
    }

    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
        mMode = MODE_FLING;
        mStartX = mCurrX = startX;
        mStartY = mCurrY = startY;
        mVelocityX = velocityX;
        mVelocityY = velocityY;
        mMinX = minX;
        mMaxX = maxX;
        mMinY = minY;
        mMaxY = maxY;
        // The fling lasts until the combined speed decays to zero. For example, 3000 px/s at 3000
        // px/s² takes 1000 ms.
        float speed = (float) Math.hypot(velocityX, velocityY);
        mDuration = (int) (1000f * speed / mDeceleration);
        // Distance under constant deceleration is v*T/2, with T in ms, hence /2000. For example,
        // vx 3000 over 1000 ms gives 1500 px, clamped to the bounds.
        mFinalX = clamp(startX + (int) (velocityX * mDuration / 2000f), minX, maxX);
        mFinalY = clamp(startY + (int) (velocityY * mDuration / 2000f), minY, maxY);
        mStartTime = now();
        // Zero speed finishes at once, leaving the current position at the start.
        mFinished = mDuration == 0;
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }

    /** Updates the current position; false once the scroll has ended. */
    public boolean computeScrollOffset() {
        if (mFinished) {
            return false;
        }
        int passed = timePassed();
        // The last step snaps exactly to the final position and still returns true, so the caller
        // draws it.
        if (passed >= mDuration) {
            mCurrX = mFinalX;
            mCurrY = mFinalY;
            mFinished = true;
            return true;
        }
        if (mMode == MODE_SCROLL) {
            // The elapsed fraction, 0 to 1, is shaped by the interpolator.
            float f = mInterpolator.getInterpolation(passed / (float) mDuration);
            mCurrX = mStartX + Math.round(f * (mFinalX - mStartX));
            mCurrY = mStartY + Math.round(f * (mFinalY - mStartY));
        } else {
            // distance = v*t - v*t^2/(2*T): the velocity falls to zero at the end.
            float t = passed / 1000f;
            float total = mDuration / 1000f;
            // In seconds. At t = T this gives T/2, matching the final position set in fling.
            float f = t - t * t / (2 * total);
            mCurrX = clamp(mStartX + Math.round(mVelocityX * f), mMinX, mMaxX);
            mCurrY = clamp(mStartY + Math.round(mVelocityY * f), mMinY, mMaxY);
        }
        return true;
    }
}
