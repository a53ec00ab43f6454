package com.yunos.tv.edu.ui.app.widget.focus.params;

import android.view.View;
import android.view.animation.Interpolator;

/**
 * How a list item grows while it holds the focused selection: the scale, the grow duration and
 * curve, and the shrink duration and curve (null curve = linear). Durations are in ms.
 */
public class FocusScaleParams {
    /**
     * Package-private so FocusParams can write them; a change shows from the next apply().
     */
    float scaleX;
    float scaleY;
    long inDuration;
    long outDuration;
    private final Interpolator inInterpolator;
    private final boolean enabled;
    private final Interpolator outInterpolator;

    public FocusScaleParams(float scaleX, float scaleY, long inDuration, Interpolator inInterpolator,
                            boolean enabled, long outDuration, Interpolator outInterpolator) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.inDuration = inDuration;
        this.inInterpolator = inInterpolator;
        this.enabled = enabled;
        this.outDuration = outDuration;
        this.outInterpolator = outInterpolator;
    }

    /** Same scale on both axes. */
    public void setScale(float scale) {
        scaleX = scale;
        scaleY = scale;
    }

    /** Grows (focused true) or shrinks the item view back to 1. */
    public void apply(View view, boolean focused) {
        // Disabled params never touch the view.
        if (!enabled || view == null) {
            return;
        }
        float sx = focused ? scaleX : 1f;
        float sy = focused ? scaleY : 1f;
        // Already at the target: no new animation, so repeated calls do not restart it.
        if (view.getScaleX() == sx && view.getScaleY() == sy) {
            return;
        }
        // Cancels a running grow or shrink so the two never mix.
        view.animate().cancel();
        view.animate().scaleX(sx).scaleY(sy).setDuration(focused ? inDuration : outDuration)
                .setInterpolator(focused ? inInterpolator : outInterpolator).start();
    }
}
