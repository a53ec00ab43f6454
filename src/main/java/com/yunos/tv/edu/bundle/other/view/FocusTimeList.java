/*
 * Draws a timeline strip under the list's items. After the children are drawn, dispatchDraw paints
 * a bar above the bottom padding, but only while the list is selected or its focus is active. With
 * the bar it draws a drop marker and a text label for each block item in the visible range. A
 * label is the adapter item at the block's start position. The block holding the selected position
 * gets the selected drop and full-alpha text, the others the unselected drop and half-alpha text.
 * setListParams supplies the paints and insets the drawing reads, and flowingAlpha scales every
 * drawn alpha.
 */
package com.yunos.tv.edu.bundle.other.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.yunos.tv.edu.base.log.Logger;
import com.yunos.tv.edu.bundle.other.AppResourceIds;
import com.yunos.tv.edu.ui.app.widget.FocusIntervalHListView;
import com.yunos.tv.edu.ui.app.widget.IntervalHListView;
import com.yunos.tv.edu.ui.app.widget.animation.FocusInterpolator;
import com.yunos.tv.edu.ui.app.widget.focus.params.FocusScaleParams;
import com.yunos.tv.edu.ui.app.widget.style.inflater.InflaterStyle;

/**
 * Description:学习记录时间显示
 */
public class FocusTimeList extends FocusIntervalHListView {
    protected static final String TAG = FocusTimeList.class
            .getSimpleName();
    private Paint headPaint;
    private Paint textPaint;
    /**
     * Insets of the timeline inside the view, copied from TimeListParams in setListParams; empty
     * until then, so the bar starts at the left padding and reaches the bottom edge.
     */
    private Rect listPadding;
    private String title;

    /**
     * When true, the adapter's first item is a head view: the bar then starts at the second child
     * while position 0 is on screen, and the first block is skipped.
     */
    private boolean hasHeadView = false;
    private boolean showTimeLine = true; //显示timeline

    private TimeListParams listParams;
    /**
     * Recomputed on every focused draw and read again by drawTimePosition for the label baseline.
     */
    private int timeLineTop; //底部timeline顶部坐标
    /**
     * Height of the bar; init reads both line bitmaps and keeps the height of the second one it
     * reads.
     */
    private int lineHeight;
    private NinePatchDrawable activeNinePatch;
    private NinePatchDrawable ninePatch;
    private Drawable lineDrawable;
    private Drawable activeDrawable;
    /**
     * Reused bounds of the bar, so a draw does not allocate a Rect.
     */
    private Rect activeBounds = new Rect();
    private Drawable selectedDropDrawable;
    private int selectedDropWidth;
    private int selectedDropHeight;
    private Drawable unselectedDropDrawable;
    private int unselectedDropWidth;
    private int unselectedDropHeight;

    /**
     * Multiplied by 255 (or 128 for dimmed text) into a drawable alpha, so it is expected in 0..1;
     * 1 draws everything opaque.
     */
    private float flowingAlpha = 1f;

    public FocusTimeList(Context context) {
        super(context);
        init(context);
    }

    public FocusTimeList(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init loads drawables from app resources, so it is skipped in the layout editor preview;
        // dispatchDraw also stops before the timeline in that mode.
        if (!isInEditMode()) {
            init(context);
        }
    }

    public FocusTimeList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            init(context);
        }
    }

    public FocusTimeList(Context context, AttributeSet attrs, InflaterStyle style) {
        super(context, attrs, style);
        init(context);
    }

    public FocusTimeList(Context context, AttributeSet attrs, InflaterStyle style,
                         boolean selectRequestFocus) {
        super(context, attrs, style, selectRequestFocus);
        init(context);
    }

    private void init(Context context) {
        // Items grow to 1.05 times their size when focused.
        scaleParams = new FocusScaleParams(1.05f, 1.05f,
                10L, null, true,
                10L,
                new FocusInterpolator());
        listPadding = new Rect();
        listPadding.setEmpty();
        Drawable drawable = context.getResources().getDrawable(
                AppResourceIds.DrawableIds.recent_time_line_active);
        BitmapDrawable bd = (BitmapDrawable) drawable;
        Bitmap bitmap = bd.getBitmap();
        lineHeight = bitmap.getHeight();
        if (drawable instanceof NinePatchDrawable) {
            activeNinePatch = (NinePatchDrawable) drawable;
        } else {
            activeDrawable = drawable;
        }
        Drawable oldDrawable = context.getResources().getDrawable(
                AppResourceIds.DrawableIds.recent_time_line);
        bd = (BitmapDrawable) oldDrawable;
        bitmap = bd.getBitmap();
        lineHeight = bitmap.getHeight();
        // Which of lineDrawable and ninePatch ends up set decides the branch dispatchDraw takes
        // for the active bar.
        if (oldDrawable instanceof NinePatchDrawable) {
            ninePatch = (NinePatchDrawable) oldDrawable;
        } else {
            lineDrawable = oldDrawable;
        }
        // The drop sizes are cached because drawTimePosition centres each drop on its x and y
        // using half of them.
        selectedDropDrawable = context.getResources().getDrawable(
                AppResourceIds.DrawableIds.recent_time_line_drop_select);
        bd = (BitmapDrawable) selectedDropDrawable;
        bitmap = bd.getBitmap();
        selectedDropWidth = bitmap.getWidth();
        selectedDropHeight = bitmap.getHeight();

        unselectedDropDrawable = context.getResources().getDrawable(
                AppResourceIds.DrawableIds.recent_time_line_drop_unselect);
        bd = (BitmapDrawable) unselectedDropDrawable;
        bitmap = bd.getBitmap();
        unselectedDropWidth = bitmap.getWidth();
        unselectedDropHeight = bitmap.getHeight();
        // Clears any explicit left focus target, leaving left navigation to the default focus
        // search.
        setNextFocusLeftId(View.NO_ID);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // An invisible list returns before super.dispatchDraw, so neither its children nor the
        // timeline are drawn.
        if (getVisibility() != VISIBLE) {
            Logger.d(TAG, "dispatchDraw, not visible@" + getTag());
            return;
        }
        super.dispatchDraw(canvas);
        if (isInEditMode()) {
            return;
        }
        if (!showTimeLine) {
            return;
        }
        boolean isFocused = isSelected()
                || isFocusActive();
        if (hasHeadView && this.getAdapter() != null && this.getAdapter().getCount() < 2) {
            // no item,and has head view,do not show the conner lines
            return;
        }
        int paddingLeft = getPaddingLeft();
        int left = paddingLeft + listPadding.left;
        int firstVisiblePosition = getFirstVisiblePosition();
        if (hasHeadView && firstVisiblePosition == 0) {
            left = getChildAt(1).getLeft(); // include the title
        }
        // Example: height 200, listPadding.bottom 20 and lineHeight 4 give timeLineTop 176, a bar
        // from 176 to 180, and a marker centre y of 178.
        timeLineTop = getHeight() - listPadding.bottom - lineHeight;
        activeBounds.set(left, timeLineTop, getWidth() - listPadding.right,
                timeLineTop + lineHeight);
        if (lineDrawable != null) {
            if (isFocused) {
                activeDrawable.setAlpha((int) (flowingAlpha * 255));
                activeDrawable.setBounds(activeBounds);
                activeDrawable.draw(canvas);
            }
        } else {
            if (isFocused) {
                activeDrawable.setAlpha((int) (flowingAlpha * 255));
                activeNinePatch.setBounds(activeBounds);
                activeNinePatch.draw(canvas);
            }
        }
        if(isFocused){
            firstVisiblePosition = getFirstVisiblePosition();
            int lastVisiblePosition = getLastVisiblePosition();
            boolean isDrawHeadTime = false;
            int y = timeLineTop + lineHeight / 2;
            // list is the inherited BlockItem list; the selection tests below treat each block as
            // covering every position from its own position() up to the next block's, the last
            // block running to the end.
            int size = list.size();
            int selectedPos = getSelectedItemPosition();
            int startIndex = 0;
            if (hasHeadView && firstVisiblePosition == 0) {
                startIndex = 1;
            }
            // With no blocks, a single selected marker goes at the left edge for the first visible
            // position, and with a head view only once position 0 has scrolled away.
            if (size == 0 && hasHeadView) {
                if (firstVisiblePosition > 0) {
                    drawTimePosition(true, left, firstVisiblePosition, y, canvas);
                }
                return;
            }
            if (size == 0 && (!hasHeadView)) {
                drawTimePosition(true, left, firstVisiblePosition, y, canvas);
                return;
            }
            // The return on a block past the last visible position means later blocks are expected
            // to start later still.
            for (int index = startIndex; index < size; index++) {
                IntervalHListView.BlockItem blockItem = list.get(index);
                // A block that starts off-screen is pinned at the left edge only when its item
                // equals the first visible item.
                if (blockItem.position() < firstVisiblePosition) { // draw header //
                    if (getItemAtPosition(blockItem.position()) != null
                            && getItemAtPosition(blockItem.position())
                            .equals(getItemAtPosition(firstVisiblePosition))) {
                        boolean isSelected = false;
                        if (index < size - 1) {
                            IntervalHListView.BlockItem nextItem = list.get(index + 1);
                            // Example: blocks at 0, 5 and 9 with selected position 7 mark only the
                            // block at 5; selected position 12 marks the last block, at 9.
                            if (selectedPos >= blockItem.position()
                                    && selectedPos < nextItem.position()) {
                                isSelected = true;
                            }
                        } else {
                            if (selectedPos >= blockItem.position()) {
                                isSelected = true;
                            }
                        }
                        drawTimePosition(isSelected, left, blockItem.position(),
                                y, canvas);
                    }
                } else if (blockItem.position() > lastVisiblePosition) {
                    return;
                } else {
                    // Child index is the adapter position minus the first visible position.
                    View view = getChildAt(blockItem.position() - firstVisiblePosition);
                    if (view != null) {
                        boolean isSelected = false;
                        if (index < size - 1) {
                            IntervalHListView.BlockItem nextItem = list.get(index + 1);
                            if (selectedPos >= blockItem.position()
                                    && selectedPos < nextItem.position()) {
                                isSelected = true;
                            }
                        } else {
                            if (selectedPos >= blockItem.position()) {
                                isSelected = true;
                            }
                        }

                        // Only the left edge gets listPadding.left, matching the offset already
                        // added to left.
                        int currentLeft = view.getLeft() + listPadding.left;
                        int currentRight = view.getRight();
                        // At most one label is pinned at the left edge per draw; isDrawHeadTime
                        // records that it is done, so later blocks are placed only at their own x.
                        if (!isDrawHeadTime) {
                            if (currentRight <= left) {
                                // item has no more width in view
                                if (isSelected) {
                                    drawTimePosition(isSelected, left,
                                            blockItem.position(), y, canvas);
                                    isDrawHeadTime = true;
                                }
                                continue;
                            } else {
                                // The block starts at or before the edge but still reaches past
                                // it, so its label alone is pinned at the edge and continue skips
                                // the regular draw.
                                if (currentLeft <= left) {
                                    drawTimePosition(isSelected, left,
                                            blockItem.position(), y, canvas);
                                    isDrawHeadTime = true;
                                    continue;
                                } else {
                                    // The block starts right of the edge, so the edge shows the
                                    // previous block's label, selected when the selection lies
                                    // between the two starts; the code then falls through to draw
                                    // this block at its own x too.
                                    if (index > 0) {
                                        IntervalHListView.BlockItem preItem = list.get(index - 1);
                                        if (preItem.position() <= selectedPos
                                                && selectedPos < blockItem.position()) {
                                            drawTimePosition(true, left,
                                                    preItem.position(), y, canvas);
                                        } else {
                                            drawTimePosition(false, left,
                                                    preItem.position(), y, canvas);
                                        }

                                    } else {
                                        // With no previous block, a selection before the first
                                        // block pins the selected position's label as selected,
                                        // otherwise the first visible position's label unselected.
                                        if (selectedPos < list.get(0).position()) {
                                            drawTimePosition(true, left,
                                                    selectedPos, y, canvas);
                                        } else {
                                            drawTimePosition(false, left,
                                                    firstVisiblePosition, y, canvas);
                                        }
                                    }
                                    isDrawHeadTime = true;
                                }
                            }
                        }
                        // Clamps the x so a label is never drawn left of the edge.
                        drawTimePosition(isSelected, currentLeft < left ? left
                                : currentLeft, blockItem.position(), y, canvas);
                    }
                }
            }
        }
    }

    /**
     * Centres the drop on (left, y) and the text horizontally on left, with the baseline at
     * timeLineTop + listParams.top + baselineOffset + half the drop height. Needs setListParams
     * first, since textPaint and listParams are read here. Example: left 300, drop 24 by 20 and y
     * 178 give drop bounds 288..312 across and 168..188 down.
     */
    private void drawTimePosition(boolean isSelected, int left, int position, int y, Canvas canvas) {
        // The label is the adapter item cast to String; a null item draws the drop without text.
        String text = (String) getItemAtPosition(position);
        Logger.d(TAG, "drawTimePosition pos=" + position + " text=" + text
                + " left=" + left);
        if (isSelected) {
            int halfDropHeight = selectedDropHeight / 2;
            int top = y - halfDropHeight;
            selectedDropDrawable.setAlpha((int) (flowingAlpha * 255));
            selectedDropDrawable.setBounds(left - selectedDropWidth / 2, top,
                    left + selectedDropWidth / 2, top + selectedDropHeight);
            selectedDropDrawable.draw(canvas);
            if (text != null) {
                int textWidth = (int) textPaint.measureText(text);
                textPaint.setAlpha((int) (flowingAlpha * 255));

                canvas.drawText(text, left - textWidth / 2, timeLineTop + listParams.top + listParams.baselineOffset + halfDropHeight, textPaint);
            }
        } else {
            int halfDropHeight = unselectedDropHeight / 2;
            int top = y - halfDropHeight;
            unselectedDropDrawable.setAlpha((int) (flowingAlpha * 255));
            unselectedDropDrawable.setBounds(left - unselectedDropWidth / 2,
                    top,
                    left + unselectedDropWidth / 2, top + unselectedDropHeight);
            unselectedDropDrawable.draw(canvas);
            if (text != null) {
                int textWidth = (int) textPaint.measureText(text);
                // Unselected text gets half the selected alpha: with flowingAlpha 0.5 it is 64
                // against 127.
                textPaint.setAlpha((int) (flowingAlpha * 128));
                canvas.drawText(text, left - textWidth / 2, timeLineTop + listParams.top + listParams.baselineOffset + halfDropHeight, textPaint);
            }
        }
    }

    public String getTitle() {
        return title;
    }

    /**
     * Takes effect on the next draw; no redraw is requested here.
     */
    public void setFlowingAlpha(float alpha) {
        this.flowingAlpha = alpha;
    }

    public void setHasHeadView(boolean hasHeadView) {
        this.hasHeadView = hasHeadView;
    }

    /**
     * Must run before the list draws focused: it builds textPaint and sets the insets and offsets
     * drawTimePosition reads. Each call replaces both paints.
     */
    public void setListParams(TimeListParams params) {
        this.listParams = params;
        listPadding.set(params.left, params.top, params.right, params.bottom);
        headPaint = new Paint();
        headPaint.setColor(Color.WHITE);
        headPaint.setAlpha(255);
        headPaint.setTextSize(params.headTextSize);
        headPaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAlpha(128);
        textPaint.setTextSize(params.textSize);
        textPaint.setAntiAlias(true);
    }

    @Override
    protected void setSelectedPositionInt(int position) {
        super.setSelectedPositionInt(position);
        // Redraws on each selection change so the selected drop and label follow the selection.
        invalidate();
    }

    /**
     * Turning it off skips all timeline drawing while children still draw; no redraw is requested
     * here.
     */
    public void setShowTimeLine(boolean showTimeLine) {
        this.showTimeLine = showTimeLine;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Holder of pixel values: left, top, right and bottom become listPadding, top and
     * baselineOffset also place the label baseline, and the two sizes set the paints' text sizes.
     */
    public static class TimeListParams {
        public int headTextSize;
        public int left;
        public int top;
        public int right;
        public int bottom;
        public int baselineOffset;
        public int textSize;
    }
}
