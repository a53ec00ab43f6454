package com.yunos.tv.edu.bundle.other.view.entertainment;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;

/**
 * An adapter view that lays its children out itself ({@link #layout(int, boolean)}), keeps the
 * children it takes off screen for reuse, and follows the adapter's data changes.
 */
public abstract class AliAbsSpinner extends AliAdapterView<SpinnerAdapter> {

    SpinnerAdapter mAdapter;
    int mWidthMeasureSpec;
    int mHeightMeasureSpec;
    final Rect mSpinnerPadding = new Rect();
    /**
     * Filled by recycleAllViews and emptied by resetList and clear.
     */
    final RecycleBin mRecycler = new RecycleBin();

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Marks the data stale for the next layout. The count is refreshed at once, so
            // getCount matches the adapter before that layout runs.
            mDataChanged = true;
            mItemCount = mAdapter == null ? 0 : mAdapter.getCount();
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            // Treated like a change: the count is reread and a layout requested.
            onChanged();
        }
    };

    public AliAbsSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public SpinnerAdapter getAdapter() {
        return mAdapter;
    }

    /** Shows the adapter's items, selecting the first one. */
    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        // The old observer is dropped first, so the old adapter's changes no longer reach this
        // view. resetList then drops the children and the kept views.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
            resetList();
        }
        mAdapter = adapter;
        // A null adapter means zero items and no observer.
        mItemCount = adapter == null ? 0 : adapter.getCount();
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        mDataChanged = true;
        // The first item when there is one, else INVALID_POSITION. Both current and next are set,
        // so handleDataChanged starts from the same position.
        int position = mItemCount > 0 ? 0 : INVALID_POSITION;
        setSelectedPositionInt(position);
        setNextSelectedPositionInt(position);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The specs are kept for measuring children later, during layout.
        mWidthMeasureSpec = widthMeasureSpec;
        mHeightMeasureSpec = heightMeasureSpec;
        mSpinnerPadding.set(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        // This view's own size depends only on the specs and the suggested minimum, never on the
        // children.
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Reread here as well, so layout uses the padding current at layout time.
        mSpinnerPadding.set(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without params get this class's LayoutParams, with gravity -1.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    int getChildHeight(View child) {
        return child.getMeasuredHeight();
    }

    int getChildWidth(View child) {
        return child.getMeasuredWidth();
    }

    /** Places the children; delta is a horizontal move, animate asks for a smooth one. */
    abstract void layout(int delta, boolean animate);

    /** Drops all children and the selection. */
    void resetList() {
        // Nothing is left to sync once every child is gone, so the stale flags are cleared.
        mDataChanged = false;
        mNeedSync = false;
        // The InLayout variant requests no layout; the invalidate below repaints.
        removeAllViewsInLayout();
        mRecycler.clear();
        // With both selections reset, the next real selection differs from the last one reported,
        // so it is always reported.
        mPrevSelectedPosition = INVALID_POSITION;
        mPrevSelectedRowId = INVALID_ROW_ID;
        setSelectedPositionInt(INVALID_POSITION);
        setNextSelectedPositionInt(INVALID_POSITION);
        invalidate();
    }

    /** Keeps every child for reuse, under its adapter position. */
    void recycleAllViews() {
        for (int i = 0; i < getChildCount(); i++) {
            // Keyed by adapter position. For example, with first position 10, child 2 is kept
            // under 12. The children stay attached here.
            mRecycler.put(mFirstPosition + i, getChildAt(i));
        }
    }

    /** Plays the sound of a key once per press, not on its repeats. */
    void playSoundEffect(KeyEvent event, int soundConstant) {
        // A repeat count of 0 marks the first event of a press, so held keys play one sound.
        if (event.getRepeatCount() == 0) {
            playSoundEffect(soundConstant);
        }
    }

    /** The adapter position of the child under the point; -1 if none. */
    public int pointToPosition(int x, int y) {
        Rect frame = new Rect();
        // Scanned from the last child because later children draw on top, so the topmost one wins
        // where children overlap.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                // The hit rect is in this view's coordinates, so x and y must be too.
                child.getHitRect(frame);
                if (frame.contains(x, y)) {
                    return mFirstPosition + i;
                }
            }
        }
        return INVALID_POSITION;
    }

    /** Layout parameters of the children: margins and a gravity. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        /**
         * -1 means no gravity was set.
         */
        public int gravity = -1;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height, int gravity) {
            super(width, height);
            this.gravity = gravity;
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /** Children taken off screen, by adapter position, until they are reused or dropped. */
    class RecycleBin {
        private final SparseArray<View> mScrapHeap = new SparseArray<View>();

        public void put(int position, View v) {
            mScrapHeap.put(position, v);
        }

        /** Takes out the view kept for the position, or null. */
        View get(int position) {
            // Taking the view out means each kept view is handed out at most once.
            View result = mScrapHeap.get(position);
            if (result != null) {
                mScrapHeap.delete(position);
            }
            return result;
        }

        /** Drops the kept views, finishing those still detached from this group. */
        void clear() {
            for (int i = 0; i < mScrapHeap.size(); i++) {
                View view = mScrapHeap.valueAt(i);
                // Views still attached are left alone. Only detached ones are finished, with their
                // disappearing animation allowed.
                if (view != null && view.getParent() == null && indexOfChild(view) < 0) {
                    removeDetachedView(view, true);
                }
            }
            mScrapHeap.clear();
        }

        void markChildrenDirty() {
            for (int i = 0; i < mScrapHeap.size(); i++) {
                // forceLayout makes a reused view lay itself out again when it comes back.
                mScrapHeap.valueAt(i).forceLayout();
            }
        }
    }
}
