package com.yunos.tv.edu.ui.app.widget.focus.params;

/**
 * Focus settings of a focus container: its focus mode flags and, for lists, the focus scale of
 * the selected item and how long the focus effect takes.
 */
public class FocusParams {
    private final FocusScaleParams scaleParams;
    private int focusMode;

    /** scaleParams: the item scale these settings write to, or null for a layout without one. */
    public FocusParams(FocusScaleParams scaleParams) {
        this.scaleParams = scaleParams;
    }

    public void setFocusMode(int focusMode) {
        this.focusMode = focusMode;
    }

    /** Duration in ms of the focus effect (item grow and shrink). */
    public void setFocusDuration(int duration) {
        // Sets grow and shrink alike; with null scale params, as LinearLayout passes, nothing
        // changes.
        if (scaleParams != null) {
            scaleParams.inDuration = duration;
            scaleParams.outDuration = duration;
        }
    }

    /** mode 1: fixed scale coefficients (the only mode). */
    public void setScale(int mode, float scaleX, float scaleY) {
        // The new scale shows from the next apply() on.
        if (scaleParams != null) {
            scaleParams.scaleX = scaleX;
            scaleParams.scaleY = scaleY;
        }
    }
}
