package com.yunos.tv.edu.business.helper;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch feedback of a card: it shrinks a little while pressed.
 */
public class TouchHelper {
    static final float PRESSED_SCALE = 0.95f;

    /** Returns false, so that the view still gets its click. */
    public static boolean onItemTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // Move and other actions keep the current scale. Only down, up and cancel change it. 0.95
        // is a 5 % shrink.
        float scale = action == MotionEvent.ACTION_DOWN ? PRESSED_SCALE
                : action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL ? 1f : view.getScaleX();
        view.setScaleX(scale);
        view.setScaleY(scale);
        return false;
    }
}
