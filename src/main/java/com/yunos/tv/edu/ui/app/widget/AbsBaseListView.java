/*
 * Lays out and scrolls a D-pad driven list whose item places, scroll axis and key moves come from
 * the subclass through computeSlots, isVertical and nextPosition. Measuring and layout first call
 * ensureSlots; onLayout then clamps the selection, picks a scroll offset and calls fill, which
 * attaches the contiguous range of positions covering the visible ones and the selected one,
 * recycling adapter views through a scrap list. Keys go through handleKey to moveSelection, which
 * updates item state, tells the listeners and animates the scroll, with fill run on every
 * animation frame. Adapter and header changes mark data and slots dirty through onItemsChanged,
 * and a global focus watcher refreshes item state when focus enters or leaves the list.
 */
package com.yunos.tv.edu.ui.app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;
import android.widget.ListAdapter;

import com.yunos.tv.edu.ui.app.widget.animation.FocusInterpolator;
import com.yunos.tv.edu.ui.app.widget.focus.listener.OnFocusStateListener;
import com.yunos.tv.edu.ui.app.widget.focus.listener.OnScrollListener;
import com.yunos.tv.edu.ui.app.widget.focus.params.FocusScaleParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the focus lists. Items are the header views followed by the adapter's views; only the
 * visible items and the selected one are child views (child index = position -
 * getFirstVisiblePosition()). The list keeps one selected position, moves it with the D-pad,
 * scrolls it into view and reports scroll (state 0 = idle once a move has settled), selection and
 * item clicks (OK/Enter). Without deep mode the list itself holds the focus and the selected item
 * gets the selected state (and grows by {@link #scaleParams}); in deep mode the focus goes into
 * the selected item view.
 */
public abstract class AbsBaseListView extends AdapterView<ListAdapter> {

    /** Size of a list item. */
    public static class LayoutParams extends android.view.ViewGroup.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    /** How the selected item grows while the list has focus; null = it keeps its size. */
    protected FocusScaleParams scaleParams;
    /** Scroll offset along the list's axis that the list is at or scrolling to. */
    protected int scrollPosition;

    /**
     * Length in ms of the scroll animation after a selection move; 0 or less makes smoothScrollTo
     * jump at once.
     */
    int scrollDuration = 200;
    Interpolator scrollInterpolator = new FocusInterpolator();

    private ListAdapter adapter;
    private final List<View> headers = new ArrayList<>();
    /**
     * Adapter views taken off the list and offered back to adapter.getView as convert views;
     * header views never go here, because they are reattached as they are.
     */
    private final List<View> scrap = new ArrayList<>();
    /**
     * Item rectangles by position in content coordinates, valid for the inner size slotsWidth x
     * slotsHeight until slotsDirty is set.
     */
    private Rect[] slots = new Rect[0];
    private int slotsWidth = -1;
    private int slotsHeight = -1;
    private boolean slotsDirty = true;
    /**
     * Makes the next fill rebind every attached view through the adapter and stops measureItem
     * from reusing children; cleared only at the end of onLayout.
     */
    private boolean dataChanged = true;
    /**
     * The next layout sets the scroll straight to the selection instead of keeping the current
     * offset.
     */
    private boolean jumpToSelection = true;
    /**
     * The next layout reports the selection to the item-selected listener, when the list has
     * focus; used when the selected view may not exist yet at the moment of selecting.
     */
    private boolean notifySelection;
    private int selected = -1;
    private int firstPosition;
    /**
     * Attached range last sent to the scroll listener; -1 makes the next fill report again.
     */
    private int reportedFirst = -1;
    private int reportedLast = -1;
    private boolean deepMode;
    /**
     * Last seen hasFocus(), so focusWatcher reacts only to focus entering or leaving the list, not
     * to moves inside it.
     */
    private boolean listFocused;
    /**
     * The running scroll animation or null; while set, onLayout leaves the scroll offset to the
     * animator.
     */
    private ValueAnimator scrollAnimator;
    private OnScrollListener scrollListener;
    /** The focus-family listener (AdapterView.OnItemSelectedListener is another type). */
    private com.yunos.tv.edu.ui.app.widget.focus.listener.OnItemSelectedListener itemSelectedListener;
    private OnFocusStateListener focusStateListener;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            onItemsChanged();
        }

        @Override
        public void onInvalidated() {
            onItemsChanged();
        }
    };

    private final ViewTreeObserver.OnGlobalFocusChangeListener focusWatcher =
            new ViewTreeObserver.OnGlobalFocusChangeListener() {
                @Override
                public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                    // Runs for every focus change in the window. When focus arrives before the
                    // selected view is attached, notifySelection is re-armed so onLayout reports
                    // the selection later.
                    boolean focused = hasFocus();
                    if (focused != listFocused) {
                        listFocused = focused;
                        refreshState();
                        notifySelected(getSelectedView(), selected, focused);
                        notifySelection = focused && getSelectedView() == null;
                    }
                }
            };

    public AbsBaseListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The list itself takes focus and blocks its children, as outside deep mode; custom
        // drawing order lets getChildDrawingOrder draw the selected item last.
        setFocusable(true);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setChildrenDrawingOrderEnabled(true);
    }

    /** True when the list scrolls vertically (grid), false for a horizontal list. */
    abstract boolean isVertical();

    /** Places every item (content coordinates) for the given inner size (0 = unbounded). */
    abstract Rect[] computeSlots(int innerWidth, int innerHeight);

    /** The position a D-pad key moves the selection to, or -1 when it leaves the list. */
    abstract int nextPosition(int keyCode, int position, int count);

    /** Called when the items changed, before they are laid out again. */
    void onDataChanged() {
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter newAdapter) {
        // The old adapter is detached first so its later changes no longer relayout this list.
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        resetState();
    }

    /** Back to the first item and no scroll; all item views are made anew. */
    public void resetState() {
        // Stopped first so no animation frame runs fill while the views are cleared; focus is
        // moved to the list before its children are removed.
        stopScroll();
        keepFocusOnList();
        removeAllViewsInLayout();
        // Views bound by the old adapter must not come back as convert views for the new one.
        scrap.clear();
        firstPosition = 0;
        selected = -1;
        scrollPosition = 0;
        reportedFirst = -1;
        scrollTo(0, 0);
        jumpToSelection = true;
        notifySelection = true;
        onItemsChanged();
    }

    public void addHeaderView(View view) {
        headers.add(view);
        onItemsChanged();
    }

    public boolean removeHeaderView(View view) {
        if (!headers.remove(view)) {
            return false;
        }
        // A header that is attached is a child view; if focus is inside the list it is moved to
        // the list before the header goes.
        if (view.getParent() == this) {
            keepFocusOnList();
            removeViewInLayout(view);
        }
        onItemsChanged();
        return true;
    }

    public View getHeaderView(int index) {
        return headers.get(index);
    }

    public int getHeaderViewsCount() {
        return headers.size();
    }

    /** Focus goes into the item views (true) or stays on the list (false, the default). */
    public void setDeepMode(boolean deep) {
        deepMode = deep;
        setDescendantFocusability(deep ? FOCUS_AFTER_DESCENDANTS : FOCUS_BLOCK_DESCENDANTS);
        // Turning deep mode on while the list itself holds focus hands that focus to the selected
        // item.
        if (deep && isFocused() && getSelectedView() != null) {
            getSelectedView().requestFocus();
        }
    }

    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    public void setOnItemSelectedListener(com.yunos.tv.edu.ui.app.widget.focus.listener.OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    public void setOnFocusStateListener(OnFocusStateListener listener) {
        focusStateListener = listener;
    }

    /** Selects a position (clamped to the items) and shows it without animation. */
    public void setSelection(int position) {
        stopScroll();
        // With 3 headers and 10 adapter items count() is 13, so setSelection(20) selects 12 and
        // setSelection(-5) gives -1; onLayout later turns -1 into 0 when there are items.
        setSelectedPositionInt(Math.max(-1, Math.min(position, count() - 1)));
        jumpToSelection = true;
        notifySelection = true;
        requestLayout();
    }

    /** Sets the selected position; every selection change goes through here. */
    protected void setSelectedPositionInt(int position) {
        selected = position;
    }

    @Override
    public int getSelectedItemPosition() {
        return selected;
    }

    /** Same as {@link #getSelectedItemPosition()}. */
    public int getSelectedIndex() {
        return selected;
    }

    @Override
    public View getSelectedView() {
        // Uses child index = position - firstPosition; null when nothing is selected or the
        // position is past the attached children.
        int index = selected - firstPosition;
        return selected >= 0 && index < getChildCount() ? getChildAt(index) : null;
    }

    public int getFirstVisiblePosition() {
        return firstPosition;
    }

    public int getLastVisiblePosition() {
        return firstPosition + getChildCount() - 1;
    }

    /** The adapter item at a position; null for a header view or outside the items. */
    public Object getItemAtPosition(int position) {
        // With 2 headers, positions 0 and 1 give null and position 2 gives adapter item 0.
        int index = position - headers.size();
        return adapter == null || index < 0 || index >= adapter.getCount() ? null : adapter.getItem(index);
    }

    /** Sets each item view's selected state (and focus scale) from the selection and focus. */
    public void refreshState() {
        // Only a focused list shows a selected item; when focus leaves, every child is unselected
        // and scaled back.
        boolean focused = hasFocus();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean on = focused && firstPosition + i == selected;
            if (child.isSelected() != on) {
                child.setSelected(on);
            }
            if (scaleParams != null) {
                scaleParams.apply(child, on);
            }
        }
    }

    int count() {
        return headers.size() + (adapter == null ? 0 : adapter.getCount());
    }

    boolean isScrolling() {
        return scrollAnimator != null;
    }

    /** Measures the view of a position, using a spare view when it is not a child. */
    View measureItem(int position, int availWidth, int availHeight) {
        // Gives a measured view for a position whose view may not be attached. After a data change
        // attached children may hold old data, so a fresh view is bound instead.
        int index = position - firstPosition;
        View view = !dataChanged && index >= 0 && index < getChildCount() ? getChildAt(index) : null;
        boolean spare = view == null;
        if (spare) {
            view = obtainView(position, position < headers.size() ? null : takeScrap());
        }
        android.view.ViewGroup.LayoutParams lp = view.getLayoutParams();
        view.measure(itemSpec(lp.width, availWidth), itemSpec(lp.height, availHeight));
        // A spare adapter view goes to scrap after measuring so the next fill or measure reuses
        // it; a header is the child view itself and is never scrapped.
        if (spare && position >= headers.size()) {
            scrap.add(view);
        }
        return view;
    }

    /**
     * Examples: lp 120 gives EXACTLY 120; MATCH_PARENT with avail 500 gives EXACTLY 500;
     * WRAP_CONTENT with avail 500 gives AT_MOST 500; any non-fixed size with avail 0 (unbounded)
     * gives UNSPECIFIED.
     */
    private static int itemSpec(int size, int avail) {
        if (size >= 0) {
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        }
        if (avail <= 0) {
            return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        return MeasureSpec.makeMeasureSpec(avail, size == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }

    private View obtainView(int position, View convertView) {
        View view = position < headers.size() ? headers.get(position)
                : adapter.getView(position - headers.size(), convertView, this);
        // Views returned without params get the default WRAP_CONTENT ones, so measureItem can read
        // lp.width and lp.height.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(generateDefaultLayoutParams());
        }
        return view;
    }

    private View takeScrap() {
        return scrap.isEmpty() ? null : scrap.remove(scrap.size() - 1);
    }

    private long itemId(int position) {
        // Header positions have no adapter id and report -1.
        return position < headers.size() ? -1 : adapter.getItemId(position - headers.size());
    }

    /** The item places must be worked out again (spacing or columns changed). */
    void slotsChanged() {
        slotsDirty = true;
        jumpToSelection = true;
        requestLayout();
    }

    private void onItemsChanged() {
        dataChanged = true;
        slotsDirty = true;
        onDataChanged();
        requestLayout();
        invalidate();
    }

    /** When a focused item view is about to go, the list itself takes the focus meanwhile. */
    private void keepFocusOnList() {
        // hasFocus without isFocused means a child holds focus. Descendant focusability is set to
        // FOCUS_BEFORE_DESCENDANTS for the request so focus lands on the list itself rather than
        // on another child, then the mode is restored.
        if (hasFocus() && !isFocused()) {
            int mode = getDescendantFocusability();
            setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS);
            requestFocus();
            setDescendantFocusability(mode);
        }
    }

    private void ensureSlots(int innerWidth, int innerHeight) {
        if (slotsDirty || innerWidth != slotsWidth || innerHeight != slotsHeight) {
            // With no adapter and no headers there is nothing to place and computeSlots is not
            // called.
            slots = adapter == null && headers.isEmpty() ? new Rect[0] : computeSlots(innerWidth, innerHeight);
            slotsWidth = innerWidth;
            slotsHeight = innerHeight;
            slotsDirty = false;
        }
    }

    private static int innerSize(int spec, int padding) {
        // An UNSPECIFIED spec maps to 0, the unbounded size for computeSlots; AT_MOST 800 with 40
        // padding gives 760.
        return MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED ? 0 : Math.max(0, MeasureSpec.getSize(spec) - padding);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = getPaddingLeft() + getPaddingRight();
        int height = getPaddingTop() + getPaddingBottom();
        // With both sizes exact the slots are not needed; otherwise the size is the furthest slot
        // edge plus trailing padding, capped by resolveSize.
        if (MeasureSpec.getMode(widthSpec) != MeasureSpec.EXACTLY || MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY) {
            ensureSlots(innerSize(widthSpec, width), innerSize(heightSpec, height));
            for (Rect slot : slots) {
                width = Math.max(width, slot.right + getPaddingRight());
                height = Math.max(height, slot.bottom + getPaddingBottom());
            }
        }
        setMeasuredDimension(resolveSize(width, widthSpec), resolveSize(height, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ensureSlots(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        int count = count();
        // No items gives -1; otherwise -1 or a position past the end becomes valid, so a selection
        // of 12 after the items shrink to 5 becomes 4.
        int clamped = count == 0 ? -1 : Math.max(0, Math.min(selected, count - 1));
        if (clamped != selected) {
            setSelectedPositionInt(clamped);
        }
        // Without a jump the offset is clamped again so shrunk content does not leave the list
        // scrolled past its end.
        if (jumpToSelection) {
            scrollPosition = targetScroll(selected);
            jumpToSelection = false;
        } else if (scrollAnimator == null) {
            scrollPosition = clampScroll(scrollPosition);
        }
        if (scrollAnimator == null) {
            applyScroll(scrollPosition);
        }
        // true remeasures every child, since the slots may have changed.
        fill(true);
        dataChanged = false;
        if (notifySelection) {
            notifySelection = false;
            if (hasFocus()) {
                notifySelected(getSelectedView(), selected, true);
            }
        }
    }

    /** Makes the child views those of the visible positions and the selected one, and lays them out. */
    private void fill(boolean relayout) {
        // Only positions that have a slot are placed.
        int count = Math.min(count(), slots.length);
        int start = scrollOffset();
        // A slot is visible when it overlaps [start, end) on the main axis: with scroll 300 and
        // width 1000, a slot 1250..1400 is visible and one starting at 1300 is not.
        int end = start + (isVertical() ? getHeight() : getWidth());
        int first = -1;
        int last = -1;
        for (int i = 0; i < count; i++) {
            if (mainEnd(slots[i]) > start && mainStart(slots[i]) < end) {
                first = first < 0 ? i : first;
                last = i;
            }
        }
        // The selected position is attached even off screen, so the range stretches to it, taking
        // in every position between.
        if (selected >= 0 && selected < count) {
            first = first < 0 ? selected : Math.min(first, selected);
            last = Math.max(last, selected);
        }
        List<View> wanted = new ArrayList<>();
        List<View> fresh = new ArrayList<>();
        for (int p = first; p >= 0 && p <= last; p++) {
            int index = p - firstPosition;
            View old = index >= 0 && index < getChildCount() ? getChildAt(index) : null;
            View view = old;
            // A kept child is rebound with itself as the convert view after a data change; a new
            // position takes a scrap view. Headers are never given a convert view.
            if (old == null || dataChanged) {
                View convert = old != null && !headers.contains(old) ? old : takeScrap();
                view = obtainView(p, p < headers.size() ? null : convert);
                // When the adapter returned a different view, the unused convert view goes back to
                // scrap; the old child is scrapped by the removal loop below instead.
                if (convert != null && convert != view && convert != old) {
                    scrap.add(convert);
                }
                fresh.add(view);
            }
            wanted.add(view);
        }
        // Backwards so removals do not shift indices still to visit; a child holding focus gives
        // it to the list before it goes.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (!wanted.contains(child)) {
                if (child.hasFocus()) {
                    keepFocusOnList();
                }
                removeViewInLayout(child);
                if (!headers.contains(child)) {
                    scrap.add(child);
                }
            }
        }
        // Puts the wanted views at indices 0..n-1 in position order, leaving those already in
        // place; a scrap view being attached is taken off the scrap list so it is not also handed
        // out as a convert view.
        for (int i = 0; i < wanted.size(); i++) {
            View view = wanted.get(i);
            if (getChildAt(i) != view) {
                scrap.remove(view);
                addViewInLayout(view, i, view.getLayoutParams(), true);
            }
        }
        // With nothing to attach first is -1, so firstPosition falls back to 0.
        firstPosition = Math.max(first, 0);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Layout measures every child; scroll frames measure only new children or ones that
            // asked for layout.
            if (relayout || fresh.contains(child) || child.isLayoutRequested()) {
                Rect slot = slots[firstPosition + i];
                child.measure(MeasureSpec.makeMeasureSpec(slot.width(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(slot.height(), MeasureSpec.EXACTLY));
                child.layout(slot.left, slot.top, slot.right, slot.bottom);
            }
        }
        refreshState();
        View selectedView = getSelectedView();
        if (deepMode && isFocused() && selectedView != null) {
            selectedView.requestFocus();
        }
        // first and last can be -1 when nothing is attached; the listener hears only when the
        // range changed.
        if (scrollListener != null && (first != reportedFirst || last != reportedLast)) {
            reportedFirst = first;
            reportedLast = last;
            scrollListener.onScroll(this, firstPosition, getChildCount(), count());
        }
    }

    private int mainStart(Rect r) {
        return isVertical() ? r.top : r.left;
    }

    private int mainEnd(Rect r) {
        return isVertical() ? r.bottom : r.right;
    }

    private int scrollOffset() {
        return isVertical() ? getScrollY() : getScrollX();
    }

    private void applyScroll(int offset) {
        if (isVertical()) {
            scrollTo(0, offset);
        } else {
            scrollTo(offset, 0);
        }
    }

    /** The scroll offset that shows the whole item at position, changing the current one least. */
    private int targetScroll(int position) {
        // No selection or a position without a slot scrolls to the start.
        if (position < 0 || position >= slots.length) {
            return clampScroll(0);
        }
        Rect slot = slots[position];
        int padStart = isVertical() ? getPaddingTop() : getPaddingLeft();
        int padEnd = isVertical() ? getPaddingBottom() : getPaddingRight();
        int viewport = isVertical() ? getHeight() : getWidth();
        int offset = scrollPosition;
        // Horizontal, padding 40, width 1000, scroll 0: a slot 1100..1300 ends past 1000, so
        // offset = 1300 + 40 - 1000 = 340; then a slot starting at 200 gives 200 - 40 = 160.
        if (mainStart(slot) - padStart < offset) {
            offset = mainStart(slot) - padStart;
        } else if (mainEnd(slot) + padEnd > offset + viewport) {
            offset = mainEnd(slot) + padEnd - viewport;
        }
        return clampScroll(offset);
    }

    private int clampScroll(int offset) {
        int contentEnd = 0;
        for (Rect slot : slots) {
            contentEnd = Math.max(contentEnd, mainEnd(slot));
        }
        // Content shorter than the view gives a negative max and so an offset of 0.
        int max = contentEnd + (isVertical() ? getPaddingBottom() - getHeight() : getPaddingRight() - getWidth());
        return Math.max(0, Math.min(offset, max));
    }

    private void smoothScrollTo(int target) {
        stopScroll();
        int from = scrollOffset();
        // Set at once so a layout during the animation, and the next move's targetScroll, work
        // from the destination; a zero distance or duration still fills and reports idle.
        scrollPosition = target;
        if (from == target || scrollDuration <= 0) {
            applyScroll(target);
            fill(false);
            onScrollIdle();
            return;
        }
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(this, OnScrollListener.SCROLL_STATE_SCROLLING);
        }
        final ValueAnimator animator = ValueAnimator.ofInt(from, target);
        animator.setDuration(scrollDuration);
        animator.setInterpolator(scrollInterpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyScroll((Integer) animation.getAnimatedValue());
                fill(false);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // cancel() also ends an animator; stopScroll clears scrollAnimator first, so only
                // the current animator's end reports idle.
                if (scrollAnimator == animator) {
                    scrollAnimator = null;
                    onScrollIdle();
                }
            }
        });
        scrollAnimator = animator;
        animator.start();
    }

    private void stopScroll() {
        ValueAnimator animator = scrollAnimator;
        scrollAnimator = null;
        if (animator != null) {
            animator.cancel();
        }
    }

    private void onScrollIdle() {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(this, OnScrollListener.SCROLL_STATE_IDLE);
        }
        if (focusStateListener != null) {
            focusStateListener.onFocusFinished(getSelectedView(), this);
        }
    }

    private void notifySelected(View view, int position, boolean on) {
        if (itemSelectedListener != null && view != null) {
            itemSelectedListener.onItemSelected(view, position, on, this);
        }
    }

    private void moveSelection(int position) {
        // The old view is taken before fill, which attaches the new selected view before focus,
        // item state and listeners use it; the scroll animation starts last.
        View oldView = getSelectedView();
        int old = selected;
        setSelectedPositionInt(position);
        fill(false);
        View view = getSelectedView();
        if (deepMode && hasFocus() && view != null) {
            view.requestFocus();
        }
        refreshState();
        notifySelected(oldView, old, false);
        notifySelected(view, position, true);
        if (focusStateListener != null) {
            focusStateListener.onFocusStart(view, this);
        }
        smoothScrollTo(targetScroll(position));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Children (deep mode) see the key first; the list acts only when none consumed it.
        return super.dispatchKeyEvent(event) || handleKey(event);
    }

    private boolean handleKey(KeyEvent event) {
        int code = event.getKeyCode();
        if (code == KeyEvent.KEYCODE_DPAD_CENTER || code == KeyEvent.KEYCODE_ENTER || code == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            View view = getSelectedView();
            if (view == null || onItemClickListener == null) {
                return false;
            }
            // With a click listener both actions of OK are consumed and the click fires on key up.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                performItemClick(view, selected, itemId(selected));
            }
            return true;
        }
        // Moves run on key down only and need a selection; returning false when nextPosition gives
        // -1 or the same position leaves the key to normal focus search.
        if (event.getAction() != KeyEvent.ACTION_DOWN || selected < 0) {
            return false;
        }
        int next = nextPosition(code, selected, count());
        if (next < 0 || next == selected) {
            return false;
        }
        moveSelection(next);
        return true;
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        View view = getSelectedView();
        // Focus entering the list lands on the selected item, or nowhere inside when it is not
        // attached.
        return view != null && view.requestFocus(direction, previouslyFocusedRect);
    }

    /** In deep mode only the selected item is a focus target, so focus enters the list there. */
    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        View view = deepMode ? getSelectedView() : null;
        int before = views.size();
        if (view != null) {
            view.addFocusables(views, direction, focusableMode);
        }
        // When the selected item offers nothing, or outside deep mode, the default collection runs
        // for the list.
        if (views.size() == before) {
            super.addFocusables(views, direction, focusableMode);
        }
    }

    /** In deep mode an item that takes the focus (e.g. by touch) becomes the selected one. */
    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        // The position comes from the child's index, so a child not found is ignored.
        int position = firstPosition + indexOfChild(child);
        if (deepMode && position != selected && indexOfChild(child) >= 0) {
            moveSelection(position);
        }
    }

    /** The selected item is drawn last, so it lies over its grown neighbours. */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        int index = selected - firstPosition;
        if (index < 0 || index >= childCount) {
            return i;
        }
        // With 5 children and the selected at index 1 the order is 0, 2, 3, 4, 1.
        return i == childCount - 1 ? index : i >= index ? i + 1 : i;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and removed on detach with the same listener, so a detached list
        // keeps no focus callbacks.
        getViewTreeObserver().addOnGlobalFocusChangeListener(focusWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalFocusChangeListener(focusWatcher);
        // The animation is stopped so no scroll frame runs fill on a detached list.
        stopScroll();
        super.onDetachedFromWindow();
    }

    @Override
    protected android.view.ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public android.view.ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }
}
