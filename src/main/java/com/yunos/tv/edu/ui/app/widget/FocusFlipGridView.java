package com.yunos.tv.edu.ui.app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.LayoutAnimationController;
import android.view.animation.OvershootInterpolator;

import com.yunos.tv.edu.ui.app.widget.animation.FocusInterpolator;
import com.yunos.tv.edu.ui.app.widget.focus.params.FocusParams;
import com.yunos.tv.edu.ui.app.widget.focus.params.FocusScaleParams;
import com.yunos.tv.edu.ui.app.widget.style.inflater.InflaterStyle;

/**
 * Vertical focus grid: equal cells (the size of the first item) in {@link #setNumColumns(int)}
 * columns with horizontal and vertical spacing; the D-pad moves the selection in two directions,
 * the grid scrolls row-wise to show it and the selected cell grows while the grid has focus.
 */
public class FocusFlipGridView extends AbsBaseListView {
    private final Params params;
    private int numColumns = 1;
    private int horizontalSpacing;
    private int verticalSpacing;
    private int animDuration;

    public FocusFlipGridView(Context context) {
        this(context, null);
    }

    public FocusFlipGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusFlipGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scaleParams = new FocusScaleParams(1f, 1f, 150, new FocusInterpolator(), true, 150, new FocusInterpolator());
        scrollDuration = 300;
        // Must stay after the scaleParams assignment, because Params builds its FocusParams from
        // scaleParams when it is created.
        params = new Params();
    }

    public FocusFlipGridView(Context context, AttributeSet attrs, InflaterStyle style) {
        this(context, attrs, 0);
    }

    public FocusFlipGridView(Context context, AttributeSet attrs, InflaterStyle style, boolean useDefaultStyle) {
        this(context, attrs, 0);
    }

    /** The grid's scroll, focus, animation and scale settings. */
    public class Params {
        private final ScrollParams scroll = new ScrollParams();
        private final FocusParams focus = new FocusParams(scaleParams);
        private final AnimParams anim = new AnimParams();

        public ScrollParams getScrollParams() {
            return scroll;
        }

        public FocusParams getFocusParams() {
            return focus;
        }

        public AnimParams getAnimParams() {
            return anim;
        }

        public FocusScaleParams getScaleParams() {
            return scaleParams;
        }
    }

    /** Scroll settings. */
    public class ScrollParams {
        /** Duration in ms of the scroll to a new row (0 = jump). */
        public void setScrollDuration(int duration) {
            scrollDuration = duration;
        }
    }

    /** Item animation settings. */
    public class AnimParams {
        /** Duration in ms of the fade-in of the items after new data (0 = none). */
        public void setAnimDuration(int duration) {
            animDuration = duration;
        }
    }

    public Params getParams() {
        return params;
    }

    public void setNumColumns(int columns) {
        // At least 1 column, so the division and modulo in layout and key handling never divide by
        // zero.
        numColumns = Math.max(1, columns);
        slotsChanged();
    }

    public void setHorizontalSpacing(int spacing) {
        horizontalSpacing = spacing;
        slotsChanged();
    }

    public void setVerticalSpacing(int spacing) {
        verticalSpacing = spacing;
        slotsChanged();
    }

    /** With spring on, a scroll overshoots a little and springs back. */
    public void setSpring(boolean spring) {
        scrollInterpolator = spring ? new OvershootInterpolator() : new FocusInterpolator();
    }

    /** True when a focus effect may run on the selected item: the grid is not scrolling. */
    public boolean isFocusFlipEnabled() {
        return !isScrolling();
    }

    /** Selects the first item and replays its selection effect; with focus true the grid also takes the focus. */
    public void setFocusOnFirst(boolean focus) {
        if (focus) {
            requestFocus();
        }
        setSelection(0);
    }

    @Override
    void onDataChanged() {
        // With the default of 0, new data shows at once without a fade.
        if (animDuration > 0) {
            AlphaAnimation fade = new AlphaAnimation(0f, 1f);
            fade.setDuration(animDuration);
            // A delay of 0 fades all items in together rather than one after another.
            setLayoutAnimation(new LayoutAnimationController(fade, 0f));
            scheduleLayoutAnimation();
        }
    }

    @Override
    boolean isVertical() {
        return true;
    }

    @Override
    Rect[] computeSlots(int innerWidth, int innerHeight) {
        Rect[] slots = new Rect[count()];
        if (slots.length == 0) {
            return slots;
        }
        // Column width is what is left after the gaps, split evenly. For example, width 1000, 4
        // columns and spacing 20 give (1000 - 60) / 4 = 235. It is 0 while no width is known.
        int columnWidth = innerWidth > 0 ? (innerWidth - (numColumns - 1) * horizontalSpacing) / numColumns : 0;
        // Every cell takes the measured size of item 0, so an item of another size is still placed
        // in a cell of that size.
        View first = measureItem(0, columnWidth, 0);
        int width = first.getMeasuredWidth();
        int height = first.getMeasuredHeight();
        for (int i = 0; i < slots.length; i++) {
            // Example: i = 5 with 4 columns is column 1, row 1, so x = paddingLeft + width +
            // horizontalSpacing.
            int x = getPaddingLeft() + (i % numColumns) * (width + horizontalSpacing);
            int y = getPaddingTop() + (i / numColumns) * (height + verticalSpacing);
            slots[i] = new Rect(x, y, x + width, y + height);
        }
        return slots;
    }

    @Override
    int nextPosition(int keyCode, int position, int count) {
        int column = position % numColumns;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // -1 means no move. Left at the first column does not wrap to the row above.
                return column > 0 ? position - 1 : -1;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return column < numColumns - 1 && position + 1 < count ? position + 1 : -1;
            case KeyEvent.KEYCODE_DPAD_UP:
                // In the top row this gives a negative position, not -1. For example, position 1
                // with 4 columns gives -3.
                return position - numColumns;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (position + numColumns < count) {
                    return position + numColumns;
                }
                // a shorter last row: go to its last item
                return position / numColumns < (count - 1) / numColumns ? count - 1 : -1;
            default:
                return -1;
        }
    }
}
