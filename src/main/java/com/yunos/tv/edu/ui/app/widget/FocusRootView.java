package com.yunos.tv.edu.ui.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import com.yunos.tv.edu.ui.app.widget.focus.DrawableSelector;

/**
 * Root of a focus page. It draws the focus frame ({@link #setSelector(DrawableSelector)}) over
 * the focused view, or over the selected item when the focused view is a list or a selection
 * layout, clipped to the clip rectangle of an enclosing {@link LinearLayout}; and it moves,
 * resets and clears the focus of its subtree.
 */
public class FocusRootView extends android.widget.FrameLayout implements ViewGroup {
    private DrawableSelector selector;
    private DrawableSelector followSelector;
    private boolean selectorShown = true;
    private boolean holdsFocus;
    private View firstSelectedView;
    private final Rect frame = new Rect();
    private final Rect drawn = new Rect();
    private final Rect clip = new Rect();

    /** Redraws when the frame's place changed since it was last drawn. */
    private final ViewTreeObserver.OnPreDrawListener frameWatcher = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            // Moving or scaling the focused item does not invalidate this root, so each frame
            // compares the frame's place with the last drawn one and redraws only on a change.
            findFrame(frame);
            if (!frame.equals(drawn)) {
                invalidate();
            }
            return true;
        }
    };

    public FocusRootView(Context context) {
        this(context, null);
    }

    public FocusRootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusRootView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Makes the root a view that draws, so its invalidate calls lead to a redraw. The frame
        // itself is painted in dispatchDraw, after the children.
        setWillNotDraw(false);
    }

    public void setSelector(DrawableSelector selector) {
        this.selector = selector;
        invalidate();
    }

    /** A second frame drawn over the focus frame, following it (e.g. a light). */
    public void setFollowSelector(DrawableSelector selector) {
        followSelector = selector;
        invalidate();
    }

    public void showSelector() {
        selectorShown = true;
        invalidate();
    }

    public void hideSelector() {
        selectorShown = false;
        invalidate();
    }

    /** Gives the focus to target, as if it came from the given View.FOCUS_* direction. */
    public boolean moveFocusTo(View target, int direction) {
        reset();
        // The reset comes first so the frame is placed anew on the target. A null target still
        // resets and then returns false.
        return target != null && target.requestFocus(direction);
    }

    /** The focused view inside this root, or null. */
    public View getFocused() {
        return findFocus();
    }

    /** Forgets where the frame was drawn, so it is placed anew on the focused view. */
    public void reset() {
        drawn.setEmpty();
        invalidate();
    }

    /** The view that takes the focus when nothing inside has it (see {@link #resetFocus()}). */
    public void setFirstSelectedView(View view) {
        firstSelectedView = view;
    }

    /** Makes sure something inside has the focus (the first selected view, else the first focusable), then resets the frame. */
    public void resetFocus() {
        if (findFocus() == null) {
            (firstSelectedView != null ? firstSelectedView : this).requestFocus();
        }
        reset();
    }

    /** Takes the focus off the view that got it by touch (touch mode only). */
    public void resetTouchFocus() {
        View focused = findFocus();
        if (focused != null && focused != this && isInTouchMode()) {
            focused.clearFocus();
        }
        reset();
    }

    /**
     * Takes the focus off the focused view without handing it to another view: the root holds it
     * until a view requests the focus.
     */
    public void clearFocusState() {
        View focused = findFocus();
        if (focused != null && focused != this) {
            int mode = getDescendantFocusability();
            // Set before requestFocus, because onFocusChanged uses this flag to undo setFocusable
            // once the root loses the focus.
            holdsFocus = true;
            setFocusable(true);
            // Lets the root itself take the focus instead of passing it to a child. The old mode
            // is restored right after, so later requests behave as before.
            setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS);
            requestFocus();
            setDescendantFocusability(mode);
        }
        reset();
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Only undoes the focusable state set by clearFocusState, which keeps D-pad search from
        // landing on the root later. A root that was focusable for another reason keeps that
        // state.
        if (!gainFocus && holdsFocus) {
            holdsFocus = false;
            setFocusable(false);
        }
    }

    @Override
    public int getStyleTbsPosition() {
        return -1;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Added on attach and removed on detach, before super, while the observer still belongs to
        // the window, so the listener is not left on it.
        getViewTreeObserver().addOnPreDrawListener(frameWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(frameWatcher);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!findFrame(frame)) {
            // Clearing the drawn rectangle makes the next frame that is found count as a change in
            // frameWatcher.
            drawn.setEmpty();
            return;
        }
        drawn.set(frame);
        canvas.save();
        // An empty clip means no enclosing LinearLayout limits the frame, so it may be drawn
        // anywhere in the root.
        if (!clip.isEmpty()) {
            canvas.clipRect(clip);
        }
        // selector is not null here, because findFrame returns false without one.
        selector.draw(canvas, frame);
        if (followSelector != null) {
            followSelector.draw(canvas, frame);
        }
        canvas.restore();
    }

    /** Puts the frame rectangle (this view's coordinates) in out and the clip in {@link #clip}; false when no frame shows. */
    private boolean findFrame(Rect out) {
        out.setEmpty();
        clip.setEmpty();
        View focused = findFocus();
        // No frame shows while the root itself holds the focus (after clearFocusState) or nothing
        // inside is focused.
        if (!selectorShown || selector == null || focused == null || focused == this) {
            return false;
        }
        View target = focused;
        if (focused instanceof AdapterView) {
            // For a list, the frame goes over its selected item. With none selected, the target is
            // null and no frame shows.
            target = ((AdapterView<?>) focused).getSelectedView();
        } else if (focused instanceof RelativeLayout && ((RelativeLayout) focused).getSelectedView() != null) {
            target = ((RelativeLayout) focused).getSelectedView();
        }
        if (target == null || !target.isShown()) {
            return false;
        }
        // Widens the frame to match a view scaled around its centre. For example, a 200 px item at
        // scale 1.1 grows 10 px on each side, giving a frame from -10 to 210.
        int growX = (int) (target.getWidth() * (target.getScaleX() - 1f) / 2f);
        int growY = (int) (target.getHeight() * (target.getScaleY() - 1f) / 2f);
        out.set(-growX, -growY, target.getWidth() + growX, target.getHeight() + growY);
        offsetDescendantRectToMyCoords(target, out);
        // The nearest enclosing LinearLayout with a clip rectangle sets the clip, and any outer
        // ones are ignored.
        for (ViewParent p = target.getParent(); p instanceof View && p != this; p = p.getParent()) {
            Rect layoutClip = p instanceof LinearLayout ? ((LinearLayout) p).getClipFocusRect() : null;
            if (layoutClip != null) {
                clip.set(layoutClip);
                offsetDescendantRectToMyCoords((View) p, clip);
                break;
            }
        }
        return true;
    }
}
