package com.yunos.tv.edu.bundle.other.view.entertainment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Adapter;

/**
 * A view group whose children come from an Adapter, with a selected position and item clicks.
 * Positions are adapter positions; the first child shows {@link #mFirstPosition}.
 */
public abstract class AliAdapterView<T extends Adapter> extends ViewGroup {

    public static final int INVALID_POSITION = -1;
    /**
     * Long.MIN_VALUE marks "no row id"; adapter ids are compared against it.
     */
    public static final long INVALID_ROW_ID = Long.MIN_VALUE;

    /** Adapter position of the first child. */
    int mFirstPosition = 0;
    /** The selected position, and the one about to be selected. */
    int mSelectedPosition = INVALID_POSITION;
    int mNextSelectedPosition = INVALID_POSITION;
    long mSelectedRowId = INVALID_ROW_ID;
    /** The selection last reported by {@link #checkSelectionChanged()}. */
    int mPrevSelectedPosition = INVALID_POSITION;
    long mPrevSelectedRowId = INVALID_ROW_ID;
    int mItemCount;
    boolean mDataChanged;
    boolean mNeedSync;
    boolean mInLayout;

    OnItemClickListener mOnItemClickListener;

    public AliAdapterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract T getAdapter();

    public abstract void setAdapter(T adapter);

    public int getCount() {
        return mItemCount;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** Calls the click listener; false when there is none. */
    public boolean performItemClick(View view, int position, long id) {
        if (mOnItemClickListener == null) {
            return false;
        }
        // The sound plays only when a listener exists, and before the listener runs.
        playSoundEffect(SoundEffectConstants.CLICK);
        mOnItemClickListener.onItemClick(this, view, position, id);
        return true;
    }

    public int getSelectedItemPosition() {
        return mSelectedPosition;
    }

    public View getSelectedView() {
        // The child index is the position minus mFirstPosition. For example, selected 12 with
        // first 10 gives child 2. An index outside the children gives null from getChildAt.
        return mSelectedPosition < 0 ? null : getChildAt(mSelectedPosition - mFirstPosition);
    }

    public int getFirstVisiblePosition() {
        return mFirstPosition;
    }

    public int getLastVisiblePosition() {
        // With no children this is mFirstPosition - 1.
        return mFirstPosition + getChildCount() - 1;
    }

    /** The adapter position shown by the view or by the child that holds it; -1 if none. */
    public int getPositionForView(View view) {
        View child = view;
        // Climbs to the direct child of this view. It stops at null when the view lies outside it.
        while (child != null && child.getParent() != this) {
            child = child.getParent() instanceof View ? (View) child.getParent() : null;
        }
        int index = child == null ? -1 : indexOfChild(child);
        return index < 0 ? INVALID_POSITION : mFirstPosition + index;
    }

    public long getItemIdAtPosition(int position) {
        T adapter = getAdapter();
        // No adapter or an out-of-range position gives INVALID_ROW_ID, so clearing the selection
        // also clears its id.
        return adapter == null || position < 0 || position >= adapter.getCount() ? INVALID_ROW_ID : adapter.getItemId(position);
    }

    void setSelectedPositionInt(int position) {
        mSelectedPosition = position;
        mSelectedRowId = getItemIdAtPosition(position);
    }

    void setNextSelectedPositionInt(int position) {
        mNextSelectedPosition = position;
    }

    /** Reports the selection when it differs from the one last reported. */
    void checkSelectionChanged() {
        // The row id is compared too, so a different item now at the same position is still
        // reported.
        if (mSelectedPosition != mPrevSelectedPosition || mSelectedRowId != mPrevSelectedRowId) {
            selectionChanged();
            // The reported pair is stored only after selectionChanged runs.
            mPrevSelectedPosition = mSelectedPosition;
            mPrevSelectedRowId = mSelectedRowId;
        }
    }

    void selectionChanged() {
        // A cleared selection sends no accessibility event.
        if (mSelectedPosition >= 0) {
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        }
    }

    /** After the adapter's data changed: keeps the selection inside the new item range. */
    void handleDataChanged() {
        int count = mItemCount;
        if (count > 0) {
            // A pending selection wins over the current one.
            int position = mNextSelectedPosition >= 0 ? mNextSelectedPosition : mSelectedPosition;
            // Clamped to the new range. For example, count 5 and position 7 give 4, and -1 gives
            // 0.
            position = Math.max(0, Math.min(count - 1, position));
            setNextSelectedPositionInt(position);
            setSelectedPositionInt(position);
        } else {
            setNextSelectedPositionInt(INVALID_POSITION);
            setSelectedPositionInt(INVALID_POSITION);
        }
        mNeedSync = false;
        checkSelectionChanged();
    }

    /** Told when an item is clicked. */
    public interface OnItemClickListener {
        void onItemClick(AliAdapterView<?> parent, View view, int position, long id);
    }

    /** The long-pressed item, for a context menu. */
    public static class AdapterContextMenuInfo implements ContextMenu.ContextMenuInfo {
        public View targetView;
        public int position;
        public long id;

        public AdapterContextMenuInfo(View targetView, int position, long id) {
            this.targetView = targetView;
            this.position = position;
            this.id = id;
        }
    }
}
