package com.yunos.tv.edu.bundle.other.view.entertainment;

import android.view.animation.Interpolator;

/**
 * Interpolation curves of the Ali list animations.
 */
public class AliTweenInterpolator {

    /** Scrolling: starts fast and eases out (quadratic ease-out). */
    public static final Interpolator SCROLL_INTERPOLATOR = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            // Quadratic ease-out, for example t = 0.5 gives 0.75. The slope is 2 at the start and
            // 0 at the end.
            return 1f - (1f - t) * (1f - t);
        }
    };
}
