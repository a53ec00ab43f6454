package com.yunos.tv.edu.ui.app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import android.view.ViewParent;

import com.yunos.tv.edu.ui.app.widget.focus.DrawableSelector;
import com.yunos.tv.edu.ui.app.widget.focus.listener.OnItemSelectedListener;
import com.yunos.tv.edu.ui.app.widget.focus.listener.OnScrollListener;
import com.yunos.tv.edu.ui.app.widget.focus.listener.ScrollListener;
import com.yunos.tv.edu.ui.app.widget.focus.params.FocusParams;
import com.yunos.tv.edu.ui.app.widget.style.DataEmptyException;
import com.yunos.tv.edu.ui.app.widget.style.ViewAttribute;
import com.yunos.tv.edu.ui.app.widget.style.data.DataPathResolver;
import com.yunos.tv.edu.ui.app.widget.style.inflater.InflaterStyle;

/**
 * LinearLayout that can scroll its focused descendant into view
 * ({@link #setScrollable(boolean)}): children are measured at full length along the orientation,
 * and when the focus moves inside, the layout scrolls so the focused view is visible or, in child
 * centre mode, centred on the focus centre (a screen point, by default the middle of the
 * layout), within the content. Scrolls are reported to a {@link ScrollListener} (state 0 = idle).
 * As a style view it keeps the data its data path names ({@link #bindData(Object)}), and can give
 * the root its own focus frames while the focus is inside it ({@link #setCurFocus(View)}).
 */
public class LinearLayout extends android.widget.LinearLayout {
    private final FocusParams focusParams = new FocusParams(null);
    private boolean scrollable;
    private boolean childCenterMode;
    /**
     * -1 = not set; the centre is then the middle of the visible area.
     */
    private int focusCenterX = -1;
    private int focusCenterY = -1;
    private int clipWidth;
    private int clipHeight;
    private ScrollListener scrollListener;
    private OnItemSelectedListener itemSelectedListener;
    private boolean autoSearch = true;
    private View firstSelectedView;
    /** The child that holds, or last held, the focus inside this layout. */
    private View focusedChild;
    private final ViewAttribute viewAttribute;
    private Object bindData;
    /** The focus frame, and the frame following it, used while the focus is inside; null = the root's. */
    protected DrawableSelector mSelector;
    protected DrawableSelector mFollowSelector;

    public LinearLayout(Context context) {
        this(context, null);
    }

    public LinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        viewAttribute = new ViewAttribute(attrs);
    }

    public LinearLayout(Context context, AttributeSet attrs, InflaterStyle style) {
        this(context, attrs, 0);
    }

    public LinearLayout(Context context, AttributeSet attrs, InflaterStyle style, boolean requestFocus) {
        this(context, attrs, 0);
    }

    public void setChildCenterMode(boolean centerMode) {
        childCenterMode = centerMode;
    }

    /** The screen point that the focused view is centred on in child centre mode. */
    public void setFocusCenter(int x, int y) {
        focusCenterX = x;
        focusCenterY = y;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
        // Measuring differs when scrollable, so layout must run again.
        requestLayout();
    }

    /** Size of the visible area used for scrolling (0 = the layout's own size). */
    public void setFocusClipSize(int width, int height) {
        clipWidth = width;
        clipHeight = height;
    }

    public FocusParams getFocusParams() {
        return focusParams;
    }

    public void setOnScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    /** Whether a child counts for the scroll range (default: not GONE). */
    public boolean isChildVisible(View child) {
        return child.getVisibility() != GONE;
    }

    /** The area (this view's content coordinates) that the focus frame is clipped to; null = none. */
    public Rect getClipFocusRect() {
        return null;
    }

    /** Back to the start, no scroll. */
    public void resetScroll() {
        scrollToOffset(0);
    }

    /** Scrolls to the focused descendant again (e.g. after its place changed). */
    public void offsetToSelectedView() {
        View focused = findFocus();
        // findFocus gives this layout itself when it holds the focus, and there is nothing to
        // scroll to then. This runs even when not scrollable.
        if (focused != null && focused != this) {
            scrollToShow(focused);
        }
    }

    public ViewAttribute getViewAttribute() {
        return viewAttribute;
    }

    /** Keeps the part of data that the data path names (all of it without a path). */
    public void bindData(Object data) throws DataEmptyException {
        Object own = DataPathResolver.resolve(data, viewAttribute.getDataPath());
        // If the check throws, the previous bound data stays.
        viewAttribute.checkDataBindDataEmpty(own, DataPathResolver.getDataType(viewAttribute.getDataPath()));
        bindData = own;
    }

    public Object getBindData() {
        return bindData;
    }

    /** The nearest enclosing FocusRootView, or null. */
    public FocusRootView getRootViewGroup() {
        // Walks every ancestor; the nearest FocusRootView wins.
        for (ViewParent p = getParent(); p != null; p = p.getParent()) {
            if (p instanceof FocusRootView) {
                return (FocusRootView) p;
            }
        }
        return null;
    }

    /** What places the focus frame: the root. */
    public FocusRootView getPositionManager() {
        return getRootViewGroup();
    }

    /** Told the view inside that takes the focus. */
    protected void setCurFocus(View view) {
    }

    /** Told when the focus moves from one child to another: the child, its index, gained or lost. */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    /**
     * Whether the focus entering this layout goes to the child the focus search finds (true, the
     * default) or to the child that last held it, else the first selected view (false).
     */
    public void setAutoSearch(boolean autoSearch) {
        this.autoSearch = autoSearch;
    }

    public void setFirstSelectedView(View view) {
        firstSelectedView = view;
    }

    /** Forgets which child last held the focus. */
    public void clearFocusedIndex() {
        focusedChild = null;
    }

    /** Makes the first selected view the current child when none is remembered. */
    public void forceInitNode() {
        // A child remembered from the focus is kept.
        if (focusedChild == null) {
            focusedChild = firstSelectedView;
        }
    }

    /** While the focus is inside, moves it to the current child. */
    public void reset() {
        // Only while the focus is inside and the current child does not already hold it.
        if (hasFocus() && focusedChild != null && !focusedChild.hasFocus()) {
            focusedChild.requestFocus();
        }
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        View target = autoSearch ? null : focusedChild != null ? focusedChild : firstSelectedView;
        if (target != null && target.getParent() == this && target.requestFocus(direction, previouslyFocusedRect)) {
            return true;
        }
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        // Read before super, which replaces the focused child.
        View last = getFocusedChild();
        super.requestChildFocus(child, focused);
        // setCurFocus gets the focused view itself, which may lie deep inside; focusedChild keeps
        // the direct child.
        setCurFocus(focused);
        focusedChild = child;
        // Only on a change of direct child: the old one is told it lost the selection before the
        // new one gains it. Positions are child indices.
        if (itemSelectedListener != null && last != child) {
            if (last != null) {
                itemSelectedListener.onItemSelected(last, indexOfChild(last), false, this);
            }
            itemSelectedListener.onItemSelected(child, indexOfChild(child), true, this);
        }
        // Scrolls even when the focus moves within the same child.
        if (scrollable) {
            scrollToShow(focused);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (!scrollable) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }
        // Along the orientation children are measured UNSPECIFIED so they get their full length;
        // resolveSize then fits the layout itself to the parent's spec, leaving the extra content
        // to scroll. The cross axis uses the given spec.
        boolean vertical = getOrientation() == VERTICAL;
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        super.onMeasure(vertical ? widthSpec : free, vertical ? free : heightSpec);
        setMeasuredDimension(vertical ? getMeasuredWidth() : resolveSize(getMeasuredWidth(), widthSpec),
                vertical ? resolveSize(getMeasuredHeight(), heightSpec) : getMeasuredHeight());
    }

    private void scrollToShow(View view) {
        boolean vertical = getOrientation() == VERTICAL;
        // r is in content coordinates, without this layout's own scroll, so it compares directly
        // with the scroll offset.
        Rect r = new Rect(0, 0, view.getWidth(), view.getHeight());
        offsetDescendantRectToMyCoords(view, r);
        int viewport = vertical ? (clipHeight > 0 ? clipHeight : getHeight()) : (clipWidth > 0 ? clipWidth : getWidth());
        int start = vertical ? r.top : r.left;
        int end = vertical ? r.bottom : r.right;
        int offset = vertical ? getScrollY() : getScrollX();
        // e.g. viewport 1000 and no focus point, focused view spanning 1200–1400: offset = 1300 −
        // 500 = 800.
        if (childCenterMode) {
            int point = vertical ? focusCenterY : focusCenterX;
            int center = viewport / 2;
            if (point >= 0) {
                int[] location = new int[2];
                getLocationOnScreen(location);
                // The focus point is on the screen; subtracting this layout's screen position
                // makes it a distance from the layout's start edge.
                center = point - location[vertical ? 1 : 0];
            }
            offset = (start + end) / 2 - center;
        } else if (start < offset) {
            offset = start;
        } else if (end > offset + viewport) {
            offset = end - viewport;
        }
        // Content end is the furthest counted child edge plus the end padding. The offset is
        // clamped to 0..contentEnd − viewport: e.g. content 1500, viewport 1000 turns 800 into
        // 500; content shorter than the viewport gives 0.
        int contentEnd = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isChildVisible(child)) {
                contentEnd = Math.max(contentEnd, vertical ? child.getBottom() : child.getRight());
            }
        }
        contentEnd += vertical ? getPaddingBottom() : getPaddingRight();
        scrollToOffset(Math.max(0, Math.min(offset, contentEnd - viewport)));
    }

    private void scrollToOffset(int offset) {
        boolean vertical = getOrientation() == VERTICAL;
        int dx = vertical ? 0 : offset - getScrollX();
        int dy = vertical ? offset - getScrollY() : 0;
        // No change: no scroll and no listener call.
        if (dx == 0 && dy == 0) {
            return;
        }
        scrollBy(dx, dy);
        // The scroll is immediate, so idle is reported right after each step; dx/dy are the step,
        // offset the new absolute position.
        if (scrollListener != null) {
            scrollListener.onScrolled(this, dx, dy, offset);
            scrollListener.onScrollStateChanged(this, OnScrollListener.SCROLL_STATE_IDLE);
        }
    }
}
