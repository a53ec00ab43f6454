package com.yunos.tv.edu.ui.app.widget.animation;

import android.view.animation.Interpolator;

/**
 * Decelerating curve of focus effects: fast start, soft stop (1 - (1 - t)^2).
 */
public class FocusInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float t) {
        // e.g. t = 0.5 gives 0.75; 0 maps to 0 and 1 to 1.
        return 1f - (1f - t) * (1f - t);
    }
}
