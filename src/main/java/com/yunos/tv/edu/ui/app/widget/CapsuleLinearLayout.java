package com.yunos.tv.edu.ui.app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.yunos.tv.edu.ui.app.widget.style.inflater.InflaterStyle;

/**
 * A focusable capsule (a pill of content whose width follows its content): it grows while it has
 * the focus, over the scale frames of {@link #getParams()} (one frame is 16 ms). After a content
 * change, set {@link #mForceRequestLayout} and call {@link #forceRequestLayout()} to measure it anew.
 */
public class CapsuleLinearLayout extends LinearLayout {
    private static final float FOCUS_SCALE = 1.1f;
    private final Params params = new Params();
    protected boolean mForceRequestLayout;

    public CapsuleLinearLayout(Context context) {
        this(context, null);
    }

    public CapsuleLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CapsuleLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The capsule is focusable by default so that D-pad navigation can land on it and make it
        // grow.
        setFocusable(true);
    }

    public CapsuleLinearLayout(Context context, AttributeSet attrs, InflaterStyle style) {
        this(context, attrs, 0);
    }

    public CapsuleLinearLayout(Context context, AttributeSet attrs, InflaterStyle style, boolean requestFocus) {
        this(context, attrs, 0);
    }

    public Params getParams() {
        return params;
    }

    /** Measures the capsule anew when {@link #mForceRequestLayout} is set. */
    public void forceRequestLayout() {
        if (mForceRequestLayout) {
            // The flag is cleared before the layout request, so another call without a new content
            // change does nothing.
            mForceRequestLayout = false;
            requestLayout();
            invalidate();
        }
    }

    /** The page is gone: stops the focus animation. */
    public void onDestroy() {
        animate().cancel();
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        float scale = gainFocus ? FOCUS_SCALE : 1f;
        // Stops a grow or shrink that is still running, so a quick focus change animates from the
        // current scale and the two animations never compete.
        animate().cancel();
        // The duration is 16 ms per scale frame, so the default 6 frames give 96 ms. With
        // setFrameCount(0), the scale jumps at once.
        animate().scaleX(scale).scaleY(scale).setDuration(16L * params.scaleParams.frameCount).start();
    }

    /** The animation settings: the frames of the grow animation and of the focus frame's move. */
    public static class Params {
        private final FrameParams scaleParams = new FrameParams();
        private final FrameParams focusParams = new FrameParams();

        public FrameParams getScaleParams() {
            return scaleParams;
        }

        public FrameParams getFocusParams() {
            return focusParams;
        }
    }

    /** How many frames an animation takes. */
    public static class FrameParams {
        int frameCount = 6;

        public void setFrameCount(int frameCount) {
            this.frameCount = frameCount;
        }
    }
}
