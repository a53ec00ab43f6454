/*
 * Adds style data to a RelativeLayout: a tracking position, a ViewAttribute built from the XML
 * attributes, and a lookup of the nearest FocusRootView. After setFirstSelectedView, the layout
 * keeps the focus itself, and selectedView stands for the current choice. onFocusChanged and
 * setSelectedView keep that child's selected state equal to whether the layout has the focus.
 * dispatchKeyEvent reads the keys: OK and Enter press and click the child. Arrow keys call
 * findNext, which gathers candidates with collect and compares their rectangles from rectOf.
 */
package com.yunos.tv.edu.ui.app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;

import com.yunos.tv.edu.ui.app.widget.style.ViewAttribute;
import com.yunos.tv.edu.ui.app.widget.style.inflater.InflaterStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * RelativeLayout of style-built pages (tracking position, data path, root view group). Once
 * {@link #setFirstSelectedView(View)} is called it is also a selection layout, like a key pad:
 * the layout itself holds the focus and keeps one selected child (which shows the selected
 * state), the D-pad moves the selection to the nearest focusable or clickable child in that
 * direction, and OK/Enter clicks the selected child.
 */
public class RelativeLayout extends android.widget.RelativeLayout implements ViewGroup {
    private final ViewAttribute viewAttribute;
    /**
     * -1 until setStyleTbsPosition is called.
     */
    private int tbsPosition = -1;
    private View selectedView;

    public RelativeLayout(Context context) {
        this(context, null);
    }

    public RelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        viewAttribute = new ViewAttribute(attrs);
    }

    public RelativeLayout(Context context, AttributeSet attrs, InflaterStyle style) {
        this(context, attrs, 0);
    }

    public RelativeLayout(Context context, AttributeSet attrs, InflaterStyle style, boolean requestFocus) {
        this(context, attrs, 0);
    }

    @Override
    public int getStyleTbsPosition() {
        return tbsPosition;
    }

    public void setStyleTbsPosition(int position) {
        tbsPosition = position;
    }

    public ViewAttribute getViewAttribute() {
        return viewAttribute;
    }

    /** The nearest enclosing FocusRootView, or null. */
    public ViewGroup getRootViewGroup() {
        for (ViewParent p = getParent(); p != null; p = p.getParent()) {
            if (p instanceof FocusRootView) {
                return (FocusRootView) p;
            }
        }
        return null;
    }

    /** Makes this a selection layout that starts on view. */
    public void setFirstSelectedView(View view) {
        setFocusable(true);
        // The children can never take the focus, so key events stay with this layout and reach
        // dispatchKeyEvent while it is focused.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setSelectedView(view);
    }

    public void setSelectedView(View view) {
        // The old child loses both its selected and pressed states, so a press started on it
        // cannot stay visible after the selection moves.
        if (selectedView != null && selectedView != view) {
            selectedView.setSelected(false);
            selectedView.setPressed(false);
        }
        selectedView = view;
        if (view != null) {
            // A new child shows as selected only while the layout has the focus. onFocusChanged
            // updates it later.
            view.setSelected(hasFocus());
        }
        invalidate();
    }

    public View getSelectedView() {
        return selectedView;
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (selectedView != null) {
            selectedView.setSelected(gainFocus);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Normal handling applies when this is not a selection layout, or when the focus is not on
        // the layout itself. This check also ensures findNext always has a selected view.
        if (selectedView == null || !isFocused()) {
            return super.dispatchKeyEvent(event);
        }
        int code = event.getKeyCode();
        if (code == KeyEvent.KEYCODE_DPAD_CENTER || code == KeyEvent.KEYCODE_ENTER || code == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            // The click happens on key up, and only if the child is still pressed from its key
            // down. A lone key up does nothing, and both key actions are consumed.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                selectedView.setPressed(true);
            } else if (event.getAction() == KeyEvent.ACTION_UP && selectedView.isPressed()) {
                selectedView.setPressed(false);
                selectedView.performClick();
            }
            return true;
        }
        // Only key down moves the selection. Key up and arrow keys with no candidate go on to
        // normal handling, so the focus can leave the layout.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            View next = findNext(code);
            if (next != null) {
                setSelectedView(next);
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /** The nearest candidate child whose centre lies in the key's direction from the selected one. */
    private View findNext(int keyCode) {
        List<View> candidates = new ArrayList<>();
        collect(this, candidates);
        Rect from = rectOf(selectedView);
        View best = null;
        long bestScore = Long.MAX_VALUE;
        for (View candidate : candidates) {
            Rect r = rectOf(candidate);
            int dx = r.centerX() - from.centerX();
            int dy = r.centerY() - from.centerY();
            int major;
            int minor;
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT: major = -dx; minor = dy; break;
                case KeyEvent.KEYCODE_DPAD_RIGHT: major = dx; minor = dy; break;
                case KeyEvent.KEYCODE_DPAD_UP: major = -dy; minor = dx; break;
                case KeyEvent.KEYCODE_DPAD_DOWN: major = dy; minor = dx; break;
                // A key that is not a direction finds nothing. When there are no candidates, the
                // loop never runs and the result is also null.
                default: return null;
            }
            // Sideways distance counts four times as much. Take a candidate at dx 100, dy 0: it
            // scores 10000. One at dx 60, dy 50 scores 3600 + 10000 = 13600, so the first one wins
            // going right.
            long score = (long) major * major + 4L * minor * minor;
            // The candidate's centre must lie strictly past the selected child's centre in the
            // key's direction. The selected child itself is skipped.
            if (candidate != selectedView && major > 0 && score < bestScore) {
                best = candidate;
                bestScore = score;
            }
        }
        return best;
    }

    private static void collect(android.view.ViewGroup group, List<View> out) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Children that are not VISIBLE are skipped, along with everything inside them.
            if (child.getVisibility() != VISIBLE) {
                continue;
            }
            // A focusable or clickable child counts as one candidate, and its own children are not
            // searched.
            if (child.isFocusable() || child.isClickable()) {
                out.add(child);
            } else if (child instanceof android.view.ViewGroup) {
                collect((android.view.ViewGroup) child, out);
            }
        }
    }

    private Rect rectOf(View view) {
        Rect r = new Rect(0, 0, view.getWidth(), view.getHeight());
        // Turns the rectangle into this layout's coordinates, so children nested at different
        // depths can be compared.
        offsetDescendantRectToMyCoords(view, r);
        return r;
    }
}
