/*
 * Lays adapter items out as a horizontally scrolling strip of columns, each holding mNumRows items
 * stacked vertically (item p sits in column p / mNumRows, row p % mNumRows), and moves the
 * selection with D-pad keys, touch drags and flings. A full layout pass places the selected item
 * at mMainAnchor (or centred), fills columns to the right and left with fillToListRight and
 * fillToListLeft, then shifts the strip so its ends meet mLeftAnchor and mRightAnchor. Scrolling
 * from a key press, drag or fling goes through trackMotionScroll, which clamps the step with
 * getLimitedMotionScrollAmount, shifts all children, recycles those far off screen and fills the
 * uncovered gap. FlingRunnable feeds those steps frame by frame from an AliScroller, and
 * setSelectedPositionInt keeps the selected child, its focus and the reported focus rectangle in
 * step with mSelectedPosition.
 */
package com.yunos.tv.edu.bundle.other.view.entertainment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.Date;

/**
 * Acts as its own gesture listener: the GestureDetector built in the constructor reports taps,
 * scrolls, flings and long presses back to the on* callbacks below, and as
 * AliInterface.GetSelectedItemView it hands out the attached child at the selected position.
 */
public class AliHorizontalListView extends AliAbsSpinner implements GestureDetector.OnGestureListener, AliInterface.GetSelectedItemView {
    protected static final boolean localLOGV = false;

    OnLayoutDoneListener layoutDoneListener;

    protected static final String TAG = "AliHorizontalListView";
    /**
     * Milliseconds during which a first scroll is treated as a possible fling; onScroll posts
     * mDisableSuppressSelectionChangedRunnable with this delay, and onFling cancels it.
     */
    protected static final int SCROLL_TO_FLING_UNCERTAINTY_TIMEOUT = 250;
    /**
     * Default for mMinScrollInterval, in milliseconds.
     */
    protected static final int MIN_SCROLL_INTERVAL = 50;

    /**
     * Receives the selected child and its screen rectangle from setFocusRect, which runs only
     * while the list has focus and no scroll animation is running.
     */
    AliInterface.OnItemFocusChangeListener mOnItemFocusChangeListener = null;

    protected int mGravity;
    protected int mHorizontalSpacing = 0;
    protected int mVerticalSpacing = 0;
    /**
     * Overwritten by every setUpChild call, so it holds the width of the child set up last;
     * scrollFocusChildToFocusFrame and expandAllItems use it as the width of one column when
     * deciding how far to fill.
     */
    protected int  mNormalChildViewWidth;

    protected int mAnimationDuration = 400;
    protected int mHeaderViewCount = 0;
    protected float mUnselectedAlpha;
    protected int mSubIndexFocus = -1;
    /**
     * Shared by key scrolls, taps and flings; starting a new movement removes the pending frames
     * of the previous one.
     */
    protected FlingRunnable mFlingRunnable = new FlingRunnable();
    /**
     * Lifts the suppression of selection callbacks once the fling-uncertainty timeout has passed
     * and delivers the change that was held back.
     */
    protected Runnable mDisableSuppressSelectionChangedRunnable = new Runnable() {
        @Override
        public void run() {
            mSuppressSelectionChanged = false;
            selectionChanged();
        }
    };

    protected GestureDetector mGestureDetector;
    protected int mDownTouchPosition;
    protected View mDownTouchView;
    protected View mSelectedChild;

    protected boolean mShouldCallbackDuringFling = true;
    protected boolean mShouldCallbackOnUnselectedItemClick = true;
    /**
     * While true, selectionChanged does nothing; set during a possible or actual fling when
     * mShouldCallbackDuringFling is off, and cleared by onFinishedMovement, the delayed runnable,
     * or a scroll when callbacks during flings are allowed.
     */
    protected boolean mSuppressSelectionChanged;
    /**
     * Set when a centre or enter key down is handled here, so onKeyUp clicks only for a press that
     * began in this view.
     */
    protected boolean mReceivedInvokeKeyDown;
    /**
     * True from onDown until the first onScroll of the same gesture.
     */
    protected boolean mIsFirstScroll;
    /**
     * True until the first full layout has been reported to layoutDoneListener, so the listener
     * hears about that first layout only.
     */
    protected boolean mIsFirstLayoutDone = true;
    protected Scroller mParentScroller;
    /**
     * Rows per column; items are placed column-major, so with 3 rows items 0, 1, 2 form the first
     * column and 3, 4, 5 the second. singleRowMode forces 1 for placement only.
     */
    protected int mNumRows = 1;
    /**
     * Scratch values written by getChildDrawingOrder on each call.
     */
    protected int			order					= 0;
    protected int			index					= 0;
    protected boolean		mFlingToEnd				= false;
    protected boolean		mFlingToBegin			= false;
    /**
     * Reset to -1 whenever a fling is stopped or ended.
     */
    protected int			mPendingTargetPos		= -1;
    // left most position would be the initial child view left
    protected int mLeftMost;
    /**
     * Together with mLeftMost, widened by makeAndAddView to the farthest edges of reused views;
     * both are reset to 0 at each full layout.
     */
    protected int mRightMost;
    /**
     * Left edge the first item is pulled to; -1 means unset, and setUpChild then takes the left
     * spinner padding.
     */
    protected int mLeftAnchor = -1;
    /**
     * Right edge the last item is aligned to; -1 until setUpChild sets it to the width minus the
     * right spinner padding.
     */
    protected int mRightAnchor = -1;
    /**
     * Left coordinate where the selected item is placed by a full layout and where
     * scrollFocusChildToFocusFrame moves a newly selected item; -1 until the first child is set
     * up.
     */
    protected int mMainAnchor = -1;
    /**
     * When true the selected item is centred horizontally instead of being placed at mMainAnchor,
     * and setMainAnchor has no effect.
     */
    protected boolean mEnableCenterAnchor = false;
    /**
     * Number of item widths, plus spacings, that setUpChild uses to derive the default
     * mMainAnchor.
     */
    protected int mAnchorChildOffset = 0;

    /**
     * Optional masks composited over the children in dispatchDraw; a null mask is skipped.
     */
    protected Bitmap mLeftMask, mRightMask;

    /* the height for left mask */
    protected int mLeftMaskHeight = 0;
    /* the height for right mask */
    protected int mRightMaskHeight = -1;

    protected AbsListView.OnScrollListener scrollListener;

    protected boolean singleRowMode;
    /**
     * Compared with mMinScrollInterval so that animated scroll requests arriving too quickly after
     * an accepted one are dropped while the animation runs.
     */
    protected long mLastScrollTime = 0;	// make sure the previous animation is finished before starting next animation
    protected Rect mCurFocusFrame;
    protected Rect mNextFocusFrame;
    protected boolean mFocusViewDetached = false;
    /**
     * Position of an item that may sit partly left of mLeftAnchor, hidden by mExtendScrollWidth
     * pixels; -1 turns off all the extra handling for it.
     */
    protected int mExtendPosition = -1;
    protected boolean isInterceptKeyDown = false;
    protected boolean isInterceptKeyDownLeft = false;
    protected boolean isInterceptKeyDownRight = false;
    /**
     * Pixels the strip is shifted left of mLeftAnchor once the selection moves past
     * mExtendPosition; when positive it also lets moveLeft act from the first column.
     */
    protected int mExtendScrollWidth = 0;
    protected int mMinScrollInterval = MIN_SCROLL_INTERVAL; // min interval between two scroll starts
    boolean mIsDragLeft = false;	// true: drag left; false: drag right
    protected boolean mbAllowDuplicateScroll = false;	// allow duplicate scroll to the same position

    // request focus on the selected child during the next layout
    protected boolean mRequestingFocusInLayout = false;

    protected int mGalleryLeft = 0;
    protected int mGalleryRight = 0;

    /**
     * Told when left is pressed in the first column or when right cannot move any further.
     */
    private OnKeyDownAtEdgeListener keyDownAtEdgeListener;

    /**
     * Launcher mode turns off clipping and skips reselecting the item when focus is regained.
     */
    private ShowType  mShowType = ShowType.General;

    public enum ShowType {
        Launcher,
        General
    };

    /**
     * Reused by dispatchDraw for drawing the masks.
     */
    Paint paint = new Paint();

    public AliHorizontalListView(Context context) {
        this(context, null);
    }

    public AliHorizontalListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.galleryStyle);
    }

    public void setOnItemFocusChangeListener(
            AliInterface.OnItemFocusChangeListener listener) {
        this.mOnItemFocusChangeListener = listener;
    }

    public AliHorizontalListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Long presses are enabled so onLongPress can open the context menu for the item under the
        // finger.
        mGestureDetector = new GestureDetector(getContext(), this, null, true);
        mGestureDetector.setIsLongpressEnabled(true);
        // The list itself takes D-pad focus; dispatchKeyEvent handles keys only while it or a
        // child has focus.
        setFocusable(true);
    }

    public void setMinScrollInterval(int minScrollInterval) {
        mMinScrollInterval = minScrollInterval;
    }

    public void setExtendScrollWidth(int extendScrollWidth) {
        mExtendScrollWidth = extendScrollWidth;
    }

    public boolean isInterceptKeyDown() {
        return isInterceptKeyDown;
    }

    public void setInterceptKeyDown(boolean isInterceptKeyDown) {
        this.isInterceptKeyDown = isInterceptKeyDown;
    }

    public ShowType getShowType() {
        return mShowType;
    }

    public void setShowType(ShowType showType) {
        this.mShowType = showType;

        // Launcher mode lets children draw past this view's bounds and padding.
        if (showType == ShowType.Launcher) {
            setClipChildren(false);
            setClipToPadding(false);
        }

    }

    public void setEnableCenterAnchor(boolean enableCenterAnchor) {
        this.mEnableCenterAnchor = enableCenterAnchor;
    }

    /**
     * Also overwritten with 0 by every full layout and lowered by makeAndAddView.
     */
    public void setLeftMost(int leftMost) {
        mLeftMost = leftMost;
    }

    public void setLeftMask(Bitmap leftMask) {
        mLeftMask = leftMask;
    }

    /**
     * Used as the top coordinate of the right mask in dispatchDraw; the default is -1.
     */
    public void setRightMaskHeight(int rightMaskHeight) {
        mRightMaskHeight = rightMaskHeight;
    }

    public void setRightMask(Bitmap rightMask) {
        mRightMask = rightMask;
    }

    /**
     * @return the mParentScroller
     */
    public Scroller getParentScroller() {
        return mParentScroller;
    }

    /**
     * @param parentScroller the mParentScroller to set
     */
    public void setParentScroller(Scroller parentScroller) {
        mParentScroller = parentScroller;
    }

    /**
     * @return the mAnchorChildOffset
     */
    public int getAnchorChildOffset() {
        return mAnchorChildOffset;
    }

    /**
     * Sets which child is used to compute the main anchor of the children in the focus frame.
     * @param offset : child position which will be used for anchoring the children in focus frame
     */
    public void setAnchorChildOffset(int offset) {
        // Read only while mMainAnchor is still -1, so a change takes effect only while the main
        // anchor is unset.
        mAnchorChildOffset = offset;
    }

    public boolean isSingleRowMode() {
        return singleRowMode;
    }
    /**
     * Placement then uses one row even if mNumRows is larger, while key navigation still steps by
     * mNumRows.
     */
    public void setSingleRowMode(boolean singleRowMode) {
        this.singleRowMode = singleRowMode;
    }


    /**
     * Marks the item that gets the partly hidden treatment; pass -1 to turn it off.
     */
    public void setExtendPosition(int position) {
        mExtendPosition = position;
    }

    /**
     * Whether or not fling callbacks to OnItemSelectedListener#onItemSelected(AdapterView, View, int, long)} should occur while the user
     * is still flinging the list. If false, wait to callback until the flinging operation has settled on the new
     * selected AliHorizontalListView child.
     */
    public void setCallbackDuringFling(boolean shouldCallback) {
        mShouldCallbackDuringFling = shouldCallback;
    }

    /**
     * Whether or not to callback on any {@link #getOnItemSelectedListener()} for a touch event on a not selected item.
     *
     * @param shouldCallback Whether or not to callback on the listener for a touch event on a not selected item.
     */
    public void setCallbackOnUnselectedItemClick(boolean shouldCallback) {
        mShouldCallbackOnUnselectedItemClick = shouldCallback;
    }

    /**
     * Sets how long the transition animation should run when a child view changes position.
     *
     * @param animationDurationMillis The duration of the transition, in milliseconds.
     */
    public void setAnimationDuration(int animationDurationMillis) {
        mAnimationDuration = animationDurationMillis;
    }

    /**
     * Sets the spacing between items in a AliHorizontalListView
     *
     * @param horizontalSpacing The spacing in pixels between items in the horizontal direction
     */
    public void setHorizontalSpacing(int horizontalSpacing) {
        // No layout is requested, so the new spacing applies only to children placed by later
        // fills or layouts.
        mHorizontalSpacing = horizontalSpacing;
    }

    /**
     * Sets the spacing between items in a AliHorizontalListView
     *
     * @param verticalSpacing The spacing in pixels between items in the vertical direction
     */
    public void setVerticalSpacing(int verticalSpacing) {
        mVerticalSpacing = verticalSpacing;
        requestLayout();
    }

    /**
     * Sets the number of items to have on the vertical axis.
     *
     * @param numRows The number of items on the vertical axis.
     */
    public void setNumColumns(int numRows) {
        // The value is the number of rows per column, read by placement and by the D-pad handlers.
        mNumRows = numRows;
    }

    /**
     * Only stored; not used for drawing.
     */
    public void setUnselectedAlpha(float unselectedAlpha) {
        mUnselectedAlpha = unselectedAlpha;
    }

    /**
     * Only this class's LayoutParams count as valid; other params are converted through
     * generateLayoutParams.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected AliAbsSpinner.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // mInLayout is true only while layout(0, false) runs, after the superclass pass.
        mInLayout = true;
        layout(0, false);
        mInLayout = false;
    }

    @Override
    int getChildHeight(View child) {
        return child.getMeasuredHeight();
    }

    /**
     * Tracks a motion scroll. In reality, this is used to do just about any movement to items (touch scroll, arrow-key
     * scroll, set an item as selected).
     *
     * @param deltaX Change in X from the previous event.
     */
    void trackMotionScroll(int deltaX) {
        // With no children there is nothing to shift, to limit against or to fill from.
        if (getChildCount() == 0) {
            return;
        }

        // A negative delta moves the children left, so new items come in from the right.
        boolean toRight = deltaX < 0;

        // Clamped so the first or last item never passes its anchor; e.g. a request of -300 with
        // the last item 100 pixels beyond mRightAnchor becomes -100.
        int limitedDeltaX = getLimitedMotionScrollAmount(toRight, deltaX);
        if (limitedDeltaX != deltaX) {
            // The above call returned a limited amount, so stop any scrolls/flings
            mFlingRunnable.endFling(false);
            // Delivers a selection change held back by mSuppressSelectionChanged, since the
            // movement cannot go further.
            onFinishedMovement();
        }

        // All children shift by the clamped amount before the off-screen check, so detaching sees
        // their new positions.
        offsetChildrenLeftAndRight(limitedDeltaX, toRight);
        // toRight is true for a leftward shift, which is when children leave past the left edge,
        // so it is passed as toLeft.
        detachOffScreenChildren(toRight);

        // Refill the side the shift uncovered: the right after a leftward shift, the left after a
        // rightward one.
        if(toRight) {
            fillToListRight(mFocusViewDetached, 0);
        } else {
            fillToListLeft(mFocusViewDetached, 0);
        }

        // Lets View scroll-change hooks run; the arguments carry no real offsets.
        onScrollChanged(0, 0, 0, 0);

        if (scrollListener != null) {
            // The AbsListView argument is null because this class is not an AbsListView.
            scrollListener.onScroll(null, mFirstPosition, getChildCount(), getCount());
        }

        invalidate();
    }

    /**
     * Offset the horizontal location of all children of this view by the specified number of pixels.
     *
     * @param offset the number of pixels to offset
     *
     * @see View#offsetLeftAndRight(int)
     */
    protected void offsetChildrenLeftAndRight(int offset, boolean toRight) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            getChildAt(i).offsetLeftAndRight(offset);
        }
    }

    /**
     * Should be called anytime fling of scrolling has stopped or come to rest
     */
    protected void onFinishedMovement() {
        // If a fling held back selection callbacks, report the final selection now, calling the
        // superclass directly after clearing the flag.
        if (mSuppressSelectionChanged) {
            mSuppressSelectionChanged = false;
            super.selectionChanged();
        }

        invalidate();
    }

    @Override
    void selectionChanged() {
        // Swallowed while suppressed; onFinishedMovement or the delayed runnable delivers it
        // later.
        if (!mSuppressSelectionChanged) {
            super.selectionChanged();
        }
    }

    private int getCenterOfGallery() {
        // Midpoint of the content area between the paddings; e.g. width 1920 with paddings of 60
        // each gives 900 + 60 = 960.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();
    }

    private static int getCenterOfView(View view) {
        return (view.getLeft() + view.getRight()) / 2;
    }

    public int getLeftAnchor() {
        return mLeftAnchor;
    }

    public int setLeftAnchor(int position) {
        // Returns its argument so the call can be used inline.
        mLeftAnchor = position;
        return position;
    }

    public int getRightAnchor() {
        return mRightAnchor;
    }

    public int setRightAnchor(int position) {
        mRightAnchor = position;
        return position;
    }

    public int setMainAnchor(int position) {
        // Ignored in centre mode because setUpChild recomputes mMainAnchor from each child's
        // width.
        if (!mEnableCenterAnchor) {
            mMainAnchor = position;
        }
        return position;
    }

    public void setGalleryLeft(int galleryLeft) {
        mGalleryLeft = galleryLeft;
    }

    public void setGalleryRight(int galleryRight) {
        mGalleryRight = galleryRight;
    }

    /**
     * Detaches children that are off the screen (i.e.: Gallery bounds).
     *
     * @param toLeft Whether to detach children to the left of the Gallery, or to the right.
     */
    public void detachOffScreenChildren(boolean toLeft) {
        int numChildren = getChildCount();
        int firstPosition = mFirstPosition;
        int start = 0;
        int count = 0;

        if (toLeft) {
            // A child counts as off screen only once it lies more than 300 pixels past the padded
            // edge.
            final int galleryLeft = getPaddingLeft() - 300;
            // Scans from the first child and stops at the first one still within the margin; all
            // before it are handed to mRecycler under their adapter positions, so start stays 0.
            for (int i = 0; i < numChildren; i++) {
                final View child = getChildAt(i);
                if (child.getRight() >= galleryLeft) {
                    break;
                } else {
                    count++;
                    mRecycler.put(firstPosition + i, child);
                }
            }
        } else {
            final int galleryRight = getWidth() - getPaddingRight() + 300;
            // Scans backwards from the last child; start ends at the lowest index removed, so the
            // detached run is start to start + count - 1.
            for (int i = numChildren - 1; i >= 0; i--) {
                final View child = getChildAt(i);
                if (child.getLeft() <= galleryRight) {
                    break;
                } else {
                    start = i;
                    count++;
                    mRecycler.put(firstPosition + i, child);
                }
            }
        }

        // The views were already given to mRecycler above; this only unlinks them from the group.
        // With count 0 nothing is removed.
        detachViewsFromParent(start, count);

        if (toLeft) {
            // Only a left-side detach changes which adapter position child 0 holds; e.g. detaching
            // 3 children with mFirstPosition 10 makes it 13.
            mFirstPosition += count;
        }
    }

    private void scrollIntoSlots() {
        // Moves the selected item back to its anchor over 200 ms; with the selection unchanged
        // this animates only when mbAllowDuplicateScroll is set, otherwise it just reselects.
        scrollFocusChildToFocusFrame(mSelectedPosition, 200);
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(null, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        }
    }

    @Override
    void layout(int delta, boolean animate) {
        int selectedPosition = mSelectedPosition;
        int prevFirstPosition = mFirstPosition;
        boolean changed;

        // A data change or a new selection forces every existing child to be measured and laid out
        // again.
        if (mDataChanged
                || selectedPosition != mPrevSelectedPosition) {
            handleDataChanged();
            mNeedSync = false;
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                getChildAt(i).forceLayout();
            }
            mRecycler.markChildrenDirty();
            changed = true;
        } else {
            changed = false;
        }

        // Three outcomes: an empty adapter clears the list, an unchanged list that has children
        // keeps them as placed, and anything else is rebuilt around the selection.
        if (mItemCount == 0) {
            resetList();
            mDataChanged = false;
        } else if (getChildCount() > 0 && !changed) {
            mDataChanged = false;
        } else {
            // The selected item's left edge starts at mMainAnchor.
            int firstLeft = this.mMainAnchor;
            // If nothing is selected, take the pending next selection, or fall back to the first
            // item.
            if (mSelectedPosition >= 0) {
                // keep the current selection
            } else if (mNextSelectedPosition >= 0) {

                setSelectedPositionInt(mNextSelectedPosition);
            } else {
                mSelectedPosition = 0;
            }

            // All children go to the recycler and are detached, so the rebuild below can reuse
            // them through makeAndAddView.
            recycleAllViews();
            detachAllViewsFromParent();
            mRightMost = 0;
            mLeftMost = 0;
            mFirstPosition = mSelectedPosition;

            // keep the extended item as the first item when it was laid out first
            int firstPosition;
            // When the previous layout started at the extended item and item 1 is selected, the
            // extended item stays first and is placed mExtendScrollWidth pixels left of
            // mLeftAnchor instead of starting at the selection.
            if ((mExtendPosition >= 0) && (prevFirstPosition == mExtendPosition) && (mSelectedPosition == 1)) {
                firstPosition = mExtendPosition;
                mFirstPosition = mExtendPosition;
                firstLeft = getLeftAnchor() - mExtendScrollWidth;
            } else {
                firstPosition = mSelectedPosition;
            }

            // The first view is appended with its left at firstLeft; the fills on both sides grow
            // outward from it.
            View sel = makeAndAddView(firstPosition, 0, firstLeft, true);
            if (mEnableCenterAnchor) {
                // Centering moves the first laid-out view from firstLeft to the horizontal middle
                // before neighbours are filled around it.
                sel.offsetLeftAndRight((getWidth() - sel.getWidth()) / 2 - firstLeft);
            }

            // Each fill starts from the current outermost child, so both sides grow from this
            // single view.
            fillToListRight(false, 0);
            fillToListLeft(false, 0);

            invalidate();
            checkSelectionChanged();
            mDataChanged = false;
            mNeedSync = false;

            // correctTooHigh pulls the right end to mRightAnchor and correctTooLow the left end to
            // mLeftAnchor; running correctTooLow last lets the left alignment win when both apply.
            correctTooHigh();
            correctTooLow();
            // Reapplying the selection marks the selected child, moves focus to it when requested
            // and reports its focus rectangle.
            setNextSelectedPositionInt(mSelectedPosition);
            setSelectedPositionInt(mSelectedPosition, mRequestingFocusInLayout);
            if (mIsFirstLayoutDone && layoutDoneListener != null) {
                layoutDoneListener.onLayoutDone(mIsFirstLayoutDone);
                mIsFirstLayoutDone = false;
            }
            mDataChanged = false;
            // A focus request from scrollToPosition applies to one layout only.
            mRequestingFocusInLayout = false;

        }
    }

    protected void setFocusRect(View child, Rect frame) {
        // A null frame is replaced with the child's on-screen rectangle before the listener sees
        // it.
        if(child != null) {
            if(frame == null) {
                frame = getScreenRect(child);
            }

            if (mOnItemFocusChangeListener != null) {
                mOnItemFocusChangeListener.onItemFocusChangeListener(child, frame);
            }
        }
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        return 100;
    }

    @Override
    protected float getTopFadingEdgeStrength() {
        return 100;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public interface OnKeyDownAtEdgeListener {
        void rightPressAtRightEdge();
        void leftPressAtLeftEdge();
    }

    public interface OnLayoutDoneListener {
        void onLayoutDone(boolean isFirstLayout);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int sc = 0;
        // An offscreen layer limits DST_IN to the children drawn into it, so what lies behind the
        // list is not affected.
        if (mLeftMask != null || mRightMask != null) {
            //mask
            sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
            // DST_IN keeps the already drawn children scaled by the mask's alpha, so transparent
            // mask pixels erase them and opaque ones leave them.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        }

        int[] colors = new int[3];
        float[] positions = new float[3];
        colors[0] = Color.WHITE;
        positions[0] = 0.0f;
        colors[1] = Color.WHITE & 0x00FFFFFF;
        positions[1] = 1.0f;

        LinearGradient shader = new LinearGradient(0, 0, getWidth(), 0, colors,  positions, Shader.TileMode.MIRROR);
        paint.setShader(shader);
        paint.setStrokeWidth(3);

        // Children are drawn first so the masks act on them.
        super.dispatchDraw(canvas);

        if (mLeftMask != null) {
            canvas.drawBitmap(mLeftMask, 0, mLeftMaskHeight, paint);
        }

        if (mRightMask != null) {
            canvas.drawBitmap(mRightMask, 0, mRightMaskHeight, paint);
        }

        if (mLeftMask != null || mRightMask != null) {
            // Composites the layer with the masked children back onto the canvas.
            canvas.restoreToCount(sc);
        }

    }

    public Bitmap getBitmapFromResources(int id) {
        Resources resources = getContext().getResources();
        // Decodes a new bitmap on every call.
        return BitmapFactory.decodeResource(resources, id);
    }

    private void correctTooLow() {
        final View child0 = getChildAt(0);
        int offset = 0;
        int firstPosition = mFirstPosition;
        // Make sure we are not closer to the edge of the Gallery than we should be
        final int firstChildLeft = child0.getLeft();
        // With an extended item: selecting it aligns the first child to mLeftAnchor; otherwise,
        // when item 0 is first and the selection is past it, a strip lying right of mLeftAnchor -
        // mExtendScrollWidth is pulled back to that place.
        if (mExtendPosition >= 0) {
            if (mSelectedPosition == mExtendPosition) {
                offset = mLeftAnchor - firstChildLeft;
            } else if (firstPosition == 0
                    && mSelectedPosition >= 1
                    && (firstChildLeft > mLeftAnchor - mExtendScrollWidth)) {
                offset = (mLeftAnchor - mExtendScrollWidth) - firstChildLeft;
            }
        } else {
            // Without one: a selection laid out as the first child is aligned to mLeftAnchor, and
            // item 0 is not left right of mLeftAnchor; e.g. mLeftAnchor 60 with the first child at
            // 100 gives offset -40.
            if (firstPosition == mSelectedPosition) {
                offset = mLeftAnchor - firstChildLeft;
            } else if (firstPosition == 0 && firstChildLeft > mLeftAnchor) {
                offset = mLeftAnchor - firstChildLeft;
            }
        }

        if (offset != 0) {
            offsetChildrenLeftAndRight(offset, false);
            // Shifting left can open a gap at the right, which is filled again.
            fillToListRight(false, 0);
        }
    }

    private void correctTooHigh() {
        // Make sure we are not closer to the edge of the Gallery than we should be
        final int childCount = getChildCount();
        final View lastChild = getChildAt(childCount - 1);
        int lastPosition = getLastVisiblePosition();
        int offset = 0;
        // A selected item ending the visible run gets its right edge on mRightAnchor; when the
        // last adapter item is visible and ends short of mRightAnchor the strip moves right, e.g.
        // anchor 1860 and right edge 1700 give offset 160.
        if (lastPosition == mSelectedPosition) {
            final int lastChildRight = lastChild.getRight();
            offset = mRightAnchor - lastChildRight;
        } else if (lastPosition == getCount() - 1) {
            final int lastChildRight = lastChild.getRight();
            if (mRightAnchor > lastChildRight) {
                offset = mRightAnchor - lastChildRight;
            }
        }

        if (offset != 0) {
            offsetChildrenLeftAndRight(offset, false);
            // Shifting right can open a gap at the left, which is filled again.
            fillToListLeft(false, 0);
        }
    }

    /**
     * Fills the gallery backwards from startPosition
     *
     * @param fromRight not used
     * @param offset indicate initial child View offset from gallery
     * */
    protected void fillToListLeft(boolean fromRight, int offset) {
        int itemSpacing = mHorizontalSpacing;
        // Filling reaches half a spacing inside the left padding, extended further left by offset;
        // scrollFocusChildToFocusFrame passes growing offsets to bring distant items in.
        int galleryLeft = mSpinnerPadding.left + itemSpacing / 2 - offset;
        View preSibling = getChildAt(0);
        int pos = 0;
        int end = 0;
        int numRows = singleRowMode ? 1 : mNumRows;
        if (preSibling != null) {
            pos = mFirstPosition - 1;
            // Position pos is in the bottom row of its column when pos % numRows == numRows - 1,
            // so it starts a new column left of child 0; otherwise it shares child 0's column and
            // takes its right edge. E.g. numRows 2, mFirstPosition 4: item 3 starts at child0.left
            // - spacing, item 2 uses that same right edge.
            if(pos % numRows == numRows - 1) {
                end = preSibling.getLeft() - itemSpacing;
            } else {
                end = preSibling.getRight();
            }
        } else {
            // With no children, filling starts from position 0 at the view's width minus the
            // bottom spinner padding.
            end = getRight() - getLeft() - mSpinnerPadding.bottom;
        }

        // Each view is placed with its right edge at end; since end changes only when a new column
        // starts, a column once begun is completed unless position 0 is passed.
        while (end > galleryLeft && pos >= 0) {
            preSibling = makeAndAddView(pos, pos - mSelectedPosition, end, false);
            // Each new view is inserted at index 0, so mFirstPosition follows it.
            mFirstPosition = pos;

            pos--;

            if (pos % numRows == numRows - 1) {
                // Set processing left of next item
                end = preSibling.getLeft() - itemSpacing;
            }
        }
    }

    /**
     * Fills the gallery after startPosition
     *
     * @param fromRight not used
     * @param offset indicate initial child View offset from gallery
     */
    protected void fillToListRight(boolean fromRight, int offset) {
        int itemSpacing = mHorizontalSpacing;
        // Right limit of filling: the content right edge less half a spacing, extended by offset.
        int galleryRight = getRight() - getLeft() - getPaddingRight() - itemSpacing / 2 + offset;
        int end;

        int childNum = getChildCount();
        int pos = 0;
        int itemCount = mItemCount;

        View preSibling = getChildAt(childNum - 1);
        int numRows = singleRowMode ? 1 : mNumRows;

        if (preSibling != null) {
            // Next position after the last child; pos % numRows == 0 starts a new column right of
            // the last child, otherwise it joins that column at the same left. E.g. numRows 3 with
            // children 6 to 10: pos 11 shares item 10's left, pos 12 starts at its right plus
            // spacing.
            pos = childNum + mFirstPosition;
            if (pos % numRows == 0) {
                end = preSibling.getRight() + itemSpacing;
            } else {
                end = preSibling.getLeft();
            }
        } else {
            // With no children, filling starts from the last adapter item at the left padding,
            // which then becomes the first position.
            pos = itemCount - 1;
            mFirstPosition = pos;
            end = getPaddingLeft();
        }

        // end changes only at column starts, so a column once begun is completed even past the
        // edge, until the items run out.
        while (end < galleryRight && pos < itemCount) {
            preSibling = makeAndAddView(pos, pos - mSelectedPosition, end, true);

            // Set processing left of next item
            pos++;
            if (pos % numRows == 0) {
                end = preSibling.getRight() + itemSpacing;
            }
        }
    }

    /*
     * Gets the view for the given position, reusing a recycled view when the data has not changed, and lays it out.
     */
    protected View makeAndAddView(int pos, int position, int x, boolean fromRight) {
        View child;
        // Recycled views are reused only while the data is unchanged, because the recycler holds
        // them by adapter position.
        if (!mDataChanged) {
            child = mRecycler.get(pos);
            if (child != null) {
                // The recycled view is offered to the adapter as the convert view; mRightMost and
                // mLeftMost grow from its left edge as it stood before this re-layout.
                child = mAdapter.getView(pos, child, this);
                int start = child.getLeft();
                mRightMost = Math.max(mRightMost, start + child.getMeasuredWidth());
                mLeftMost = Math.min(mLeftMost, start);
                setUpChild(pos, child, position, x, fromRight);
                return child;
            }
        }

        // Nothing found in the recycler.
        child = mAdapter.getView(pos, null, this);
        setUpChild(pos, child, position, x, fromRight);
        return child;

    }

    private void setUpChild(int pos, View child, int position, int x, boolean fromRight) {
        int childLeft = 0;
        int childRight = 0;

        if (child != null) {
            android.view.ViewGroup.MarginLayoutParams lp = (android.view.ViewGroup.MarginLayoutParams) child.getLayoutParams();
            // A child without layout params gets WRAP_CONTENT defaults.
            if (lp == null)
                lp = (LayoutParams) generateDefaultLayoutParams();
            // Index -1 appends and 0 prepends, keeping child order equal to adapter order so
            // getChildAt(pos - mFirstPosition) finds position pos.
            addViewInLayout(child, (fromRight ? -1 : 0), lp);

            // position is the offset from the selection; only offset 0 marks the child selected,
            // all others are cleared.
            child.setSelected(position == 0);

            // Get measure specs
            int childHeightSpec = getChildMeasureSpec(mHeightMeasureSpec, mSpinnerPadding.top
                    + mSpinnerPadding.bottom + mVerticalSpacing, lp.height);
            int childWidthSpec = getChildMeasureSpec(mWidthMeasureSpec, mSpinnerPadding.left + mSpinnerPadding.right, lp.width);

            // Measure child
            child.measure(childWidthSpec, childHeightSpec);
            int childTop = calculateTop(pos, child, true);
            int childBottom = childTop + child.getMeasuredHeight();
            int w = child.getMeasuredWidth();
            mNormalChildViewWidth = w;
            if (fromRight) {
                childLeft = x + lp.leftMargin;
                childRight = childLeft + w;
            } else {
                // For a prepended child the old first child now sits at index 1, and its left
                // margin becomes the gap to the right of the new child.
                View rightView = getChildAt(1);
                int rightMargin = 0;
                if (rightView != null) {
                    android.view.ViewGroup.MarginLayoutParams rlp = (android.view.ViewGroup.MarginLayoutParams) rightView
                            .getLayoutParams();
                    rightMargin = rlp.leftMargin;
                }
                childRight = x - rightMargin;
                childLeft = childRight - w;
            }

            // initialize the anchors once the child size is known
            if (mLeftAnchor == -1) {
                mLeftAnchor = mSpinnerPadding.left;
            }

            if (mMainAnchor == -1) {
                // consider the offset
                mMainAnchor = w * mAnchorChildOffset + (mAnchorChildOffset - 1) * mHorizontalSpacing;
            }

            if (mEnableCenterAnchor) {
                // Centre mode recomputes the anchor from every child; e.g. width 1920 and child
                // width 400 give 760.
                mMainAnchor = (getWidth() - w) / 2;
            }

            if (mRightAnchor == -1) {
                mRightAnchor = getWidth() - mSpinnerPadding.right;
            }

            // calculateTop has already chosen the row from pos % numRows.
            child.layout(childLeft, childTop, childRight, childBottom);

            child.setFocusable(true);
        }
    }

    private int calculateTop(int pos, View child, boolean duringLayout) {
        // During layout the view and child have measurements but may not yet have final bounds.
        int myHeight = duringLayout ? getMeasuredHeight() : getHeight();
        int childHeight = duringLayout ? child.getMeasuredHeight() : child.getHeight();
        int numRows = singleRowMode ? 1 : mNumRows;

        int childTop = 0;
        // The stack of numRows children with spacing is centred in the padded height. E.g. height
        // 600, paddings 20 and 20, child 250, two rows, spacing 20: space 600 - 40 - 500 - 20 =
        // 40, top 20 + 20 = 40, row 1 at 40 + 270 = 310.
        int availableSpace = myHeight - mSpinnerPadding.bottom - mSpinnerPadding.top -
                (childHeight * numRows) - (mVerticalSpacing * (numRows - 1));

        int topSelectionPadding = availableSpace / 2;
        childTop = mSpinnerPadding.top + topSelectionPadding;

        int rowIndex = pos % numRows;
        int childTopMargin = rowIndex * (childHeight + mVerticalSpacing);

        return childTop + childTopMargin;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        // Give everything to the gesture detector
        mGestureDetector.onTouchEvent(event);

        if (action == MotionEvent.ACTION_UP) {
            // Helper method for lifted finger
            onUp();
        } else if (action == MotionEvent.ACTION_CANCEL) {
            onCancel();
        }

        // Returns true for every event, so the gesture stays with this view unless a parent
        // intercepts it.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // A negative position means the down event hit no item.
        if (mDownTouchPosition >= 0) {
            // An item tap should make it selected, so scroll to this child.
            scrollToChild(mDownTouchPosition - mFirstPosition);

            // Also pass the click so the client knows, if it wants to.
            if (mShouldCallbackOnUnselectedItemClick || mDownTouchPosition == mSelectedPosition) {
                performItemClick(mDownTouchView, mDownTouchPosition, mAdapter.getItemId(mDownTouchPosition));
            }

            return true;
        }

        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // With callbacks during flings off, selection changes stay held until onFinishedMovement.
        if (!mShouldCallbackDuringFling) {
            // We want to suppress selection changes

            // Remove any future code to set mSuppressSelectionChanged = false
            removeCallbacks(mDisableSuppressSelectionChangedRunnable);

            // This will get reset once we scroll into slots
            if (!mSuppressSelectionChanged) mSuppressSelectionChanged = true;
        }

        // Fling the gallery!
        mFlingRunnable.startUsingVelocity((int) -velocityX);
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(null, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
        }

        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!mShouldCallbackDuringFling) {
            if (mIsFirstScroll) {
                /*
                 * We're not notifying the client of selection changes during the fling, and this scroll could possibly be
                 * a fling. Don't do selection changes until we're sure it is not a fling.
                 */
                if (!mSuppressSelectionChanged) mSuppressSelectionChanged = true;
                // If onFling follows within the timeout it removes this runnable, and the
                // suppression stays.
                postDelayed(mDisableSuppressSelectionChangedRunnable, SCROLL_TO_FLING_UNCERTAINTY_TIMEOUT);
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(null, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
                }
            }
        } else {
            // With callbacks during flings allowed, any leftover suppression is dropped.
            if (mSuppressSelectionChanged) mSuppressSelectionChanged = false;
        }


        // Track the motion
        trackMotionScroll(-1 * (int) distanceX);
        // Later scroll events of this gesture skip the fling-uncertainty setup.
        mIsFirstScroll = false;
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Kill any existing fling/scroll
        mFlingRunnable.stop(false);

        // Get the item's view that was touched
        mDownTouchPosition = pointToPosition((int) e.getX(), (int) e.getY());

        // The pressed state shows at once; onUp clears it from every child.
        if (mDownTouchPosition >= 0) {
            mDownTouchView = getChildAt(mDownTouchPosition - mFirstPosition);
            mDownTouchView.setPressed(true);
        }

        // Reset the multiple-scroll tracking state
        mIsFirstScroll = true;

        // Must return true to get matching events for this down event.
        // 禁用LayoutTransition
        setLayoutTransition(null);
        return true;
    }

    /**
     * Called when a touch event's action is MotionEvent.ACTION_UP.
     */
    void onUp() {
        // Clears the pressed state from every child and from the list.
        dispatchUnpress();
    }

    /**
     * Called when a touch event's action is MotionEvent.ACTION_CANCEL.
     */
    void onCancel() {
        onUp();
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // Long presses outside any item do nothing.
        if (mDownTouchPosition < 0) {
            return;
        }

        long id = getItemIdAtPosition(mDownTouchPosition);
        dispatchLongPress(mDownTouchView, mDownTouchPosition, id);
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    private void dispatchPress(View child) {
        if (child != null) {
            child.setPressed(true);
        }

        setPressed(true);
    }

    private void dispatchUnpress() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            getChildAt(i).setPressed(false);
        }

        setPressed(false);
    }

    /**
     * Left empty so setSelected on the list does not mark every child; setUpChild and
     * updateSelectedItemMetadata set each child's selected state.
     */
    @Override
    public void dispatchSetSelected(boolean selected) {}

    /**
     * Only the selected child mirrors the list's pressed state.
     */
    @Override
    protected void dispatchSetPressed(boolean pressed) {
        // Show the pressed state on the selected child
        if (mSelectedChild != null) {
            mSelectedChild.setPressed(pressed);
        }
    }

    @Override
    protected ContextMenu.ContextMenuInfo getContextMenuInfo() {
        // Returns the info stored by the last dispatchLongPress.
        return mContextMenuInfo;
    }

    @Override
    public boolean showContextMenuForChild(View originalView) {
        // Views that are not attached items get a negative position and no menu.
        final int longPressPosition = getPositionForView(originalView);
        if (longPressPosition < 0) {
            return false;
        }

        final long longPressId = mAdapter.getItemId(longPressPosition);
        return dispatchLongPress(originalView, longPressPosition, longPressId);
    }

    @Override
    public boolean showContextMenu() {
        // Opens the menu for the selected item only while the list is pressed.
        if (isPressed() && mSelectedPosition >= 0) {
            int index = mSelectedPosition - mFirstPosition;
            View v = getChildAt(index);
            return dispatchLongPress(v, mSelectedPosition, mSelectedRowId);
        }

        return false;
    }

    protected AliAdapterView.AdapterContextMenuInfo mContextMenuInfo;

    private boolean dispatchLongPress(View view, int position, long id) {
        // Stored first so getContextMenuInfo returns it when the parent builds the menu for this
        // view.
        mContextMenuInfo = new AliAdapterView.AdapterContextMenuInfo(view, position, id);

        return super.showContextMenuForChild(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The list handles the directional and enter keys itself
        int keyCode = event.getKeyCode();

        // Without focus in this view or a child, every key, not only the D-pad, is left unhandled.
        if (!hasFocus()) {
            return false;
        }

        switch(keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // These keys go straight to this view's onKeyDown and onKeyUp, so a focused child
                // does not receive them.
                return event.dispatch(this);
            default:
                break;
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Handles left, right, and clicking
     *
     * @see android.view.View#onKeyDown
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!hasFocus()) {
            return false;
        }

        int repeatCount = event.getRepeatCount();
        // A first press and a repeat both count as at least one step.
        if (repeatCount <= 0) {
            repeatCount = 1;
        }

        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
            // Menu and key code 181 are declined so other handlers can process them.
            case 181:
                return false;
            case KeyEvent.KEYCODE_DPAD_UP:
                // Up moves to the item above in the same column, only with several rows and a
                // selection outside the top row; e.g. 3 rows, selection 4 moves to 3. The column
                // does not move, so no scroll is started.
                if ((mNumRows > 1) && (mSelectedPosition >= 0) && (mSelectedPosition % mNumRows != 0)) {
                    int nextPos = mSelectedPosition - 1;
                    if (nextPos < 0) {
                        nextPos = 0;
                    }

                    if (nextPos / mNumRows == mSelectedPosition / mNumRows) {
                        setSelectedPositionInt(nextPos);
                        return true;
                    }
                } else {
                    return false;
                }
                // falls through to the down handling
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // Down is declined with one row, on the last item or in the bottom row; e.g. with
                // 3 rows selection 4 moves to 5, while selection 5 is declined.
                if ((mNumRows <= 1) || (mSelectedPosition >= getCount() - 1)
                        || (mSelectedPosition % mNumRows == mNumRows - 1)) {
                    return false;
                }
                {
                    int nextPos = mSelectedPosition + 1;
                    if (nextPos >= getCount()) {
                        nextPos = getCount() - 1;
                    }

                    if (nextPos / mNumRows == mSelectedPosition / mNumRows) {
                        setSelectedPositionInt(nextPos);
                        return true;
                    }
                }
                // falls through to the left handling
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // In the first column with no header views, left is reported to the edge listener
                // and consumed only when isInterceptKeyDownLeft is set.
                if (mHeaderViewCount == 0 && mSelectedPosition < mNumRows) {
                    if (keyDownAtEdgeListener != null) {
                        keyDownAtEdgeListener.leftPressAtLeftEdge();
                    }
                    return isInterceptKeyDownLeft;
                }
                // moveLeft returns false when no column is to the left, which also counts as
                // reaching the edge.
                if (moveLeft(repeatCount)) {
                    playSoundEffect(event, SoundEffectConstants.NAVIGATION_LEFT);
                    return true;
                }
                if (keyDownAtEdgeListener != null) {
                    keyDownAtEdgeListener.leftPressAtLeftEdge();
                }
                return isInterceptKeyDownLeft;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // When right cannot move, a set edge listener is told and the key goes on to the
                // superclass; without a listener isInterceptKeyDownRight decides whether it is
                // consumed.
                if (moveRight(repeatCount)) {
                    playSoundEffect(event, SoundEffectConstants.NAVIGATION_RIGHT);
                    return true;
                }
                if (keyDownAtEdgeListener != null) {
                    keyDownAtEdgeListener.rightPressAtRightEdge();
                    return super.onKeyDown(keyCode, event);
                }
                return isInterceptKeyDownRight;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // Records that the press began here; the click itself happens on key up.
                mReceivedInvokeKeyDown = true;
                return super.onKeyDown(keyCode, event);
            default:
                return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_UP:
                // Releasing up or down while a fling toward either end is flagged reselects the
                // current item and stops the fling with a snap back to the anchor.
                if (mFlingToEnd) {
                    setSelectedPositionInt(mSelectedPosition);
                    mFlingRunnable.stop(true);
                    mFlingToEnd = false;
                }
                if (mFlingToBegin) {
                    setSelectedPositionInt(mSelectedPosition);
                    mFlingRunnable.stop(true);
                    mFlingToBegin = false;
                }
                return super.onKeyUp(keyCode, event);
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (mReceivedInvokeKeyDown) {
                    // The selected child shows as pressed for the system's pressed-state duration,
                    // and the click is delivered for the selected position.
                    if (mItemCount > 0) {
                        dispatchPress(mSelectedChild);
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dispatchUnpress();
                            }
                        }, ViewConfiguration.getPressedStateDuration());

                        int selectedIndex = mSelectedPosition - mFirstPosition;

                        performItemClick(getChildAt(selectedIndex), mSelectedPosition, mAdapter.getItemId(mSelectedPosition));
                    }
                }

                // Clear the flag
                mReceivedInvokeKeyDown = false;
                // Centre and enter key ups are always consumed, even without a matching key down.
                return true;
            default:
                return super.onKeyUp(keyCode, event);
        }

    }

    boolean moveLeft(int nRepeat) {
        // Declined in the first column unless mExtendScrollWidth is positive; otherwise the target
        // is one column back, e.g. 2 rows and selection 5 give 3, clamped at 0.
        if ((mSelectedPosition / mNumRows == 0) && mExtendScrollWidth <= 0)
        {
            return false;
        }
        int newPos = Math.max(0, mSelectedPosition - mNumRows);
        mIsDragLeft = true;
        return scrollFocusChildToFocusFrame(newPos, mAnimationDuration);
    }

    boolean moveRight(int nRepeat) {
        boolean scrolled = false;

        int numItems = getCount();

        // Declined when a column step would pass the last item; e.g. 9 items in 2 rows decline
        // from 7 and 8, while 6 moves to min(8, 8) = 8.
        if (mSelectedPosition >= numItems - mNumRows) {
            return false;
        }

        int newPos = Math.min(numItems - 1, mSelectedPosition + mNumRows);
        mIsDragLeft = false;
        scrolled = scrollFocusChildToFocusFrame(newPos, mAnimationDuration);
        if (!scrolled) {
            return false;
        }
        return true;
    }

    private boolean scrollToChild(int childPosition) {
        View child = getChildAt(childPosition);

        if (child != null) {
            // Positive when the child lies left of centre, which startUsingDistance turns into a
            // rightward shift.
            int distance = getCenterOfGallery() - getCenterOfView(child);
            mFlingRunnable.startUsingDistance(distance, mAnimationDuration);
            return true;
        }
        return false;
    }

    protected boolean scrollFocusChildToFocusFrame(int pos, int duration) {
        return scrollFocusChildToFocusFrame(pos, duration, false);
    }

    protected boolean scrollFocusChildToFocusFrame(int pos, int duration, boolean bNeedSetFocus) {
        if (getCount() == 0) {
            return false;
        }

        long current = new Date().getTime();

        boolean isFinish = mFlingRunnable.mScroller.isFinished();
        // While an animation runs, requests within mMinScrollInterval of the last accepted one are
        // dropped, as are all requests while the extended item or the one after it is selected;
        // both report true as if handled.
        if (isFinish == false &&
                (current - mLastScrollTime < mMinScrollInterval ||
                        !(mExtendPosition < 0 || (mSelectedPosition != mExtendPosition &&
                                mSelectedPosition != mExtendPosition + 1)))) {

            return true;
        }

        // Asking for the current selection does not scroll unless mbAllowDuplicateScroll is set;
        // it only reselects when the child lacks focus.
        if ((pos == mSelectedPosition) && !mbAllowDuplicateScroll) {
            View v = getChildAt(pos - mFirstPosition);
            if (v != null && v.hasFocus() == false) {
                setSelectedPositionInt(pos, bNeedSetFocus);
            }

            return true;
        }

        // Only accepted scrolls restart the interval.
        mLastScrollTime = current;

        // Out-of-range targets are clamped to the first or last item.
        if (pos < 0) {
            pos = 0;
        }

        if (pos >= getCount()) {
            pos = getCount() - 1;
        }

        int targetLeft = mMainAnchor;
        int galleryCenter = getWidth() / 2;
        View v = getChildAt(pos - mFirstPosition);
        int i = 1;
        // An unattached target is brought in by filling toward it with the limit growing one
        // column width plus spacing per attempt; the extended case always fills at least once.
        if (mExtendPosition != -1) {
            i = 1;
            do {
                if (pos >= getLastVisiblePosition()) {
                    fillToListRight(false, (mNormalChildViewWidth + mHorizontalSpacing) * i);
                } else {
                    fillToListLeft(false, (mNormalChildViewWidth  + mHorizontalSpacing) * i);
                }
                v = getChildAt(pos - mFirstPosition);
                i += 1;

            } while (v == null);
        } else {

            while (v == null) {
                if (pos >= getLastVisiblePosition()) {
                    fillToListRight(false, (mNormalChildViewWidth + mHorizontalSpacing) * i);
                } else {
                    fillToListLeft(false, (mNormalChildViewWidth  + mHorizontalSpacing) * i);
                }
                v = getChildAt(pos - mFirstPosition);
                i += 1;
            }
        }

        int childLeft = v.getLeft();
        int childCenter = (v.getLeft() + v.getRight()) / 2;
        // Distance to the anchor: centre to centre in centre mode, otherwise from the child's left
        // edge to mMainAnchor.
        int distanceToAnchor = mEnableCenterAnchor ? galleryCenter - childCenter : targetLeft - childLeft;
        final boolean isScrollingRight = pos > mSelectedPosition;
        // left or right reset to the datum position
        int delta;
        final View child0 = getChildAt(0);
        // Leaving the extended item to the right places the first child mExtendScrollWidth left of
        // mLeftAnchor; moving left from the item after it aligns the first child to mLeftAnchor.
        // Other moves are clamped so the ends stay on their anchors.
        if (mExtendPosition != -1) {
            if (isScrollingRight && mSelectedPosition == mExtendPosition) {
                final int firstChildLeft = child0.getLeft();
                delta = -(mExtendScrollWidth - mLeftAnchor) - firstChildLeft;
            } else if (!isScrollingRight && mSelectedPosition == (mExtendPosition + 1)) {
                final int firstChildLeft = child0.getLeft();
                delta = mLeftAnchor - firstChildLeft;
            } else {
                delta = getLimitedMotionScrollAmount(isScrollingRight, distanceToAnchor);
            }
        } else {
            delta = getLimitedMotionScrollAmount(isScrollingRight, distanceToAnchor);
        }

        // The selection changes when the animation starts; the focus rectangle is reported by
        // endFling once it stops.
        mFlingRunnable.startUsingDistance(delta, duration);

        setSelectedPositionInt(pos, bNeedSetFocus);

        return true;
    }

    int		getLimitedMotionScrollAmount(boolean motionToLeft, int deltaX) {
        // motionToLeft means children move left, so the last item limits the move, otherwise the
        // first item does; if that item is not attached, the move is not limited.
        int extremeItemPosition = (motionToLeft ? mItemCount - 1 : 0);
        View extremeChild = getChildAt(extremeItemPosition - mFirstPosition);

        if (extremeChild == null) {
            return deltaX;
        }

        int extremeChildLeft = extremeChild.getLeft();
        int extremeChildRight = extremeChild.getRight();
        int galleryLeft = getLeftAnchor();
        int galleryRight = getRightAnchor();
        int target;
        int edge;

        if (motionToLeft) {
            if (mExtendPosition >= 0 && mSelectedPosition >= mExtendPosition) {
                View firstChild = getChildAt(0);
                int firstChildLeft = firstChild.getLeft();
                int firstPosition = mFirstPosition;

                // Positions before child 0 are assumed to share its width and the spacing; e.g.
                // child 0 at 100, width 200, spacing 20 and first position 3 put item 0 at 100 -
                // 660 = -560.
                if (firstPosition != 0) {
                    // estimated left of item 0
                    firstChildLeft -= (getChildWidth(firstChild) + mHorizontalSpacing) * firstPosition;
                }

                int firstItemDistance = Math.abs(mExtendScrollWidth + firstChildLeft - galleryLeft);
                int lastItemDistance = Math.abs(galleryRight - extremeChildRight);
                // While item 0 is still right of its hidden place (mLeftAnchor -
                // mExtendScrollWidth) and either the last item already fits or item 0 is the
                // farther off, target - edge works out to that hidden place minus item 0's
                // estimated left, moving item 0 exactly there.
                if ((firstChildLeft > -(mExtendScrollWidth - galleryLeft)) &&
                        ((galleryRight >= extremeChildRight) || (firstItemDistance > lastItemDistance))) {
                    target = -mExtendScrollWidth + galleryLeft - firstChildLeft + extremeChildRight;
                } else if (galleryRight >= extremeChildRight) {
                    return 0;
                } else {
                    target = galleryRight;
                }
            } else {
                // Without an extended item the strip stops once the last item's right edge reaches
                // mRightAnchor; e.g. anchor 1860 and right edge 1960 turn a -300 request into
                // -100.
                if (extremeChildRight <= galleryRight) {
                    return 0;
                }

                final View lastChild = getChildAt(getChildCount() - 1);
                if (lastChild != null && lastChild.getRight() <= galleryRight
                        && getLastVisiblePosition() == getCount() - 1) {
                    return 0;
                }
                target = galleryRight;
            }
            edge = extremeChildRight;
        } else {
            if (mExtendPosition >= 0) {
                // Once the selection is past the item after the extended one, the first item may
                // come only as far right as mLeftAnchor - mExtendScrollWidth, keeping the extended
                // item partly hidden.
                if (mSelectedPosition > (mExtendPosition + 1)) {
                    target = -(mExtendScrollWidth - galleryLeft);
                } else {
                    target = galleryLeft;
                }
            } else {
                // Otherwise item 0 stops at mLeftAnchor; e.g. anchor 60, item 0 at 0 and a +200
                // request give +60.
                target = galleryLeft;
            }
            edge = extremeChildLeft;
        }

        int maxDeltaX = target - edge;
        // For a leftward move the larger, less negative value wins; for a rightward move the
        // smaller one.
        return motionToLeft ? Math.max(maxDeltaX, deltaX) : Math.min(maxDeltaX, deltaX);
    }

    @Override
    public void setSelectedPositionInt(int position) {
        setSelectedPositionInt(position, false);
    }

    public void setSelectedPositionInt(int position, boolean bNeedSetFocus) {
        // Clamped to the last item; with an empty adapter this gives -1.
        if (position >= getCount()) {
            position = getCount() - 1;
        }

        super.setSelectedPositionInt(position);
        mNextSelectedPosition = position;

        // Updates any metadata we keep about the selected item.
        if (mNextSelectedPosition != -1) {
            checkSelectionChanged();
        }

        updateSelectedItemMetadata(bNeedSetFocus);
        // The focus rectangle is reported only while the list has focus and no scroll animation
        // runs, so listeners see the item at its resting place.
        if (hasFocus()) {
            View child = getChildAt(mSelectedPosition - mFirstPosition);
            if (child != null && mFlingRunnable.mScroller.isFinished()) {
                setFocusRect(child, null);
            }
        }
    }



    /**
     * Screen coordinates from getLocationOnScreen plus the view's current size; null for a null
     * view.
     */
    public Rect getScreenRect(View view) {
        Rect rect = null;
        if(view != null) {
            rect = new Rect();
            if (view != null) {
                int [] location = new int[2];
                view.getLocationOnScreen(location);
                int left = location[0];
                int top = location[1];

                rect.set(left, top, left + view.getWidth(), top + view.getHeight());
            }
        }

        return rect;
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        order = i;
        int selectedPos = mSelectedPosition;
        // Swaps the selected child into the last drawing slot so it is drawn on top; e.g. 5
        // children with selected index 1: slot 1 draws child 4 and slot 4 draws child 1. The
        // modulo keeps the index within the child count.
        index = Math.abs((selectedPos - mFirstPosition) % childCount);
        if(i == index) {
            order = childCount - 1;
        } else if (i == childCount - 1) {
            order = index;
        }
        return order;
    }

    protected void updateSelectedItemMetadata(boolean bNeedSetFocus) {

        // Falls back to the child at mNextSelectedPosition, and does nothing if neither is
        // attached.
        View child = getChildAt(mSelectedPosition - mFirstPosition);
        if (child == null) {
            child = getChildAt(mNextSelectedPosition - mFirstPosition);
            if(child == null) {
                return;
            }
        }

        mSelectedChild = child;
        child.setSelected(true);
        child.setFocusable(true);

        // Dispatch selected to child view
        if ((bNeedSetFocus || hasFocus()) && !child.hasFocus()) {
            mFocusViewDetached = false;
            child.requestFocus();

            // For a ViewGroup child, mSelectedChild then becomes the focused descendant, which may
            // be null.
            ViewGroup group = child instanceof ViewGroup ? (ViewGroup) child : null;
            if (group != null) {
                mSelectedChild = group.getFocusedChild();
            }
        }
    }

    /**
     * Setting this has no effect on the View's internal layout.
     *
     * @param gravity
     */
    public void setGravity(int gravity) {
        if (mGravity != gravity) {
            mGravity = gravity;
            requestLayout();
        }
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

        // Regaining focus reapplies the selection, which moves focus onto the selected child;
        // Launcher mode leaves focus where the framework put it.
        if (gainFocus && mShowType != ShowType.Launcher) {
            setSelectedPositionInt(mSelectedPosition);
        }

    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
    }

    @Override
    public void clearChildFocus(View child) {
        super.clearChildFocus(child);
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        return super.requestFocus(direction, previouslyFocusedRect);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        scrollListener = listener;
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
    }

    @Override
    public View getSelectedItemView() {
        // Null when the selected item is not attached.
        return (ViewGroup)getChildAt(mSelectedPosition - mFirstPosition);
    }

    public void setOnLayoutDoneListener(OnLayoutDoneListener listener) {
        layoutDoneListener = listener;
    }

    public void setOnKeyDownAtEdgeListener(OnKeyDownAtEdgeListener keyDownAtEdgeListener) {
        this.keyDownAtEdgeListener = keyDownAtEdgeListener;
    }

    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        super.addFocusables(views, direction, focusableMode);
    }

    public void expandAllItems() {
        // An offset of one estimated column width plus spacing per item pushes the right limit far
        // enough to attach every remaining item.
        fillToListRight(false, (mNormalChildViewWidth + mHorizontalSpacing) * mItemCount);
    }

    /**
     * Selects the item with index position and lays the list out again.
     *
     * @param position
     * */
    public boolean scrollToPosition(int position) {
        return scrollToPosition(position, true);
    }

    /**
     *
     * @param relayout indicate force list reLayout
     */
    public boolean scrollToPosition(int position, boolean relayout) {
        if (relayout) {
            // The flagged data change makes the next layout rebuild all children around the new
            // selection at the main anchor; without relayout the list animates there instead.
            setSelectedPositionInt(position);
            mDataChanged = true;
            requestLayout();
        } else {
            scrollFocusChildToFocusFrame(position, mAnimationDuration, false);
        }
        return true;
    }

    public boolean scrollToPosition(int position, boolean relayout, boolean bRequestFocus) {
        if (relayout) {
            setSelectedPositionInt(position);
            mDataChanged = true;
            // Consumed and reset by that layout.
            mRequestingFocusInLayout = bRequestFocus;
            requestLayout();
        } else {
            scrollFocusChildToFocusFrame(position, mAnimationDuration, false);
        }
        return true;
    }

    public boolean scrollToPositionDelay(final int position, long delayMillis) {
        // The change runs delayMillis later on the view's message queue.
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                setSelectedPositionInt(position);
                mDataChanged = true;
                requestLayout();
            }
        }, delayMillis);
        return true;
    }

    public boolean scrollToPositionDelay(int position, long delayMillis, final int duration) {
        return scrollToPositionDelay(position, delayMillis, true, duration);
    }

    public boolean scrollToPositionDelay(int position, long delayMillis, boolean bForceLayout, final int duration) {
        return scrollToPositionDelay(position, delayMillis, bForceLayout, false, duration);
    }

    public boolean scrollToPositionDelay(final int position, long delayMillis, final boolean bForceLayout,
            final boolean bRequestFocus, final int duration) {
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The animated scroll starts right after requestLayout, before the layout pass it
                // schedules has run.
                if (bForceLayout) {
                    setSelectedPositionInt(position);
                    mDataChanged = true;
                    requestLayout();
                }
                scrollFocusChildToFocusFrame(position, duration, bRequestFocus);
            }
        }, delayMillis);
        return true;
    }

    /**
     * 移动到默认位置(当前选中位置)
     */
    public boolean scrollToDefaultPosition() {
        int position = getSelectedItemPosition();
        // A negative selection, as when nothing is selected, falls back to item 0.
        if (position < 0)
            position = 0;
        return scrollToPosition(position);
    }

    /**
     * 移动到默认位置(当前选中位置)
     */
    public boolean scrollToDefaultPosition(boolean bForceLayout) {
        int position = getSelectedItemPosition();
        if (position < 0)
            position = 0;
        return scrollToPosition(position, bForceLayout);
    }

    public boolean isInterceptKeyDownLeft() {
        return isInterceptKeyDownLeft;
    }

    public void setInterceptKeyDownLeft(boolean isInterceptKeyDownLeft) {
        this.isInterceptKeyDownLeft = isInterceptKeyDownLeft;
    }

    public boolean isInterceptKeyDownRight() {
        return isInterceptKeyDownRight;
    }

    public void setInterceptKeyDownRight(boolean isInterceptKeyDownRight) {
        this.isInterceptKeyDownRight = isInterceptKeyDownRight;
    }

    public static class LayoutParams extends AliAbsSpinner.LayoutParams {
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height, int gravity) {
            super(width, height, gravity);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /**
     * Responsible for fling behavior. use {@link #startUsingVelocity(int)} to initiate a fling. Each frame of the fling is handled in {@link #run()}. A
     * FlingRunnable will keep re-posting itself until the fling is done.
     */
    class FlingRunnable implements Runnable {
        /**
         * Tracks the decay of a fling scroll
         */
        protected AliScroller mScroller;

        /**
         * X value reported by mScroller on the previous fling
         */
        private int mLastFlingX;

        public FlingRunnable() {
            // One AliScroller with the tween interpolator drives both flings and distance scrolls.
            mScroller = new AliScroller(getContext(), AliTweenInterpolator.SCROLL_INTERPOLATOR);
        }

        private void startCommon() {
            // Remove any pending flings
            removeCallbacks(this);
        }

        public void startUsingVelocity(int initialVelocity) {
            if (initialVelocity == 0) return;

            startCommon();

            // A leftward fling counts down from Integer.MAX_VALUE so its positions stay within the
            // scroller's 0 to Integer.MAX_VALUE range; run turns each change into a delta.
            int initialX = initialVelocity < 0 ? Integer.MAX_VALUE : 0;
            mLastFlingX = initialX;
            mScroller.fling(initialX, 0, initialVelocity, 0, 0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE);
            post(this);
            if (scrollListener != null) {
                scrollListener.onScrollStateChanged(null, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
            }
        }

        public void startUsingDistance(int distance, int duration) {
            startCommon();

            mLastFlingX = 0;
            // The scroller runs from 0 to -distance, and run's mLastFlingX - x turns that into
            // positive steps for a positive distance, moving children right by about distance in
            // total.
            mScroller.startScroll(0, 0, -distance, 0, duration);
            post(this);
            if (scrollListener != null) {
                scrollListener.onScrollStateChanged(null, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
            }
        }

        public void stop(boolean scrollIntoSlots) {
            // Removing the posted frame first means run cannot step again after endFling.
            mPendingTargetPos = -1;
            removeCallbacks(this);
            endFling(scrollIntoSlots);
        }

        void endFling(boolean scrollIntoSlots) {
            mPendingTargetPos = -1;
            /*
             * Force the scroller's status to finished (without setting its position to the end)
             */
            mScroller.forceFinished(true);

            if (scrollListener != null) {
                scrollListener.onScrollStateChanged(null, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            }

            // Both sides are trimmed once motion has stopped, then mRecycler is cleared.
            detachOffScreenChildren(false);
            detachOffScreenChildren(true);

            mRecycler.clear();

            // Runs after forceFinished, so the scroller counts as finished and the focus rectangle
            // is reported if the list has focus.
            setSelectedPositionInt(mSelectedPosition, false);

            if (scrollIntoSlots) {
                scrollIntoSlots();
            }
        }

        @Override
        public void run() {
            // An emptied adapter ends the animation at once.
            if (mItemCount == 0) {
                endFling(true);
                return;
            }

            final AliScroller scroller = mScroller;
            boolean more = scroller.computeScrollOffset();
            final int x = scroller.getCurrX();

            // Flip sign to convert finger direction to list items direction ( e.g. finger moving down means list is
            // moving toward the top )
            int delta = mLastFlingX - x;

            // Pretend that each frame of a fling scroll is a touch scroll
            if (delta > 0) {// Moving towards left
                // Before any items were in view
                mDownTouchPosition = mFirstPosition;
                // Don't fling more than 1 screen
                delta = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), delta);
            } else {// Moving towards right
                // Last item was in view before flinging
                int offsetToLast = getChildCount() - 1;
                mDownTouchPosition = mFirstPosition + offsetToLast;
                // Don't fling more than 1 screen
                delta = Math.max(-(getWidth() - getPaddingLeft() - getPaddingRight()), delta);
            }
            // Each frame is applied as a drag step, clamped to one content width either way; e.g.
            // a 2500-pixel jump on an 1800-pixel content area moves 1800.
            trackMotionScroll(delta);
            // Frames repost themselves until the scroller is done; endFling then runs without a
            // snap.
            if (more) {
                mLastFlingX = x;
                post(this);
            } else {
                endFling(false);
            }
        }

        public boolean isFinished() {
            return mScroller != null && mScroller.isFinished();
        }
    }
}
