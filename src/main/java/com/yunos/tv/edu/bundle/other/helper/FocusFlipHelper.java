/*
 * Triggers the focus-flip effect on the card at a grid's selected position. applyFocusFlip returns
 * early when the adapter is missing or empty, flipping is disabled, the grid lacks focus, the
 * selection is a header row or the grid is updating. Otherwise it finds the on-screen child for
 * the selection and calls onFocusFlip on that card if the child's tag is an item tag.
 */
package com.yunos.tv.edu.bundle.other.helper;

import android.view.View;
import android.widget.BaseAdapter;

import com.yunos.tv.edu.bundle.other.view.YingshiFocusFlipGridView;
import com.yunos.tv.edu.business.manager.CardTagHolder;

/**
 * 焦点图翻转类
 */

public class FocusFlipHelper {
	protected YingshiFocusFlipGridView grid;
	protected BaseAdapter adapter;
	private String TAG;
	
	public FocusFlipHelper(YingshiFocusFlipGridView grid, BaseAdapter adapter, String tag){
		this.grid = grid;
		this.adapter = adapter;
		this.TAG = tag;
	}
	
	/**
	 * 选中的位置
	 */
	private int selectedPosition = -1;
	
	private int lastPosition = -1;
	/**
	 * 焦点图翻转 任务是否在执行中 
	 */
	private boolean flipPending;
	
	/**
	 * 进行焦点图翻转
	 */
    public void applyFocusFlip() {
    	if(null == adapter || adapter.isEmpty()){
    		return;
    	}
    	
    	final int headerViewCount = grid.getHeaderViewsCount();
		selectedPosition = grid.getSelectedItemPosition();
		
        if(adapter.isEmpty() || !grid.isFocusFlipEnabled() || !grid.hasFocus()
        		|| selectedPosition < headerViewCount || grid.isUpdating()) {
            return;
        }
        
		// The child index is relative to the first visible row; for example, selection 7 with
		// first visible 5 gives child 2.
		View view = grid.getChildAt(selectedPosition - grid.getFirstVisiblePosition());
		if(view != null) {
			Object tag = view.getTag();
			if(tag instanceof CardTagHolder.ItemTag) {
				CardTagHolder.ItemTag itemTag = (CardTagHolder.ItemTag)tag;
				itemTag.card.onFocusFlip();
			}
			flipPending = false;
			lastPosition = selectedPosition;
		} 
   }
    
    /**
     * 是否正在执行 翻转动画
     */
    public boolean isFlipPending(){
    	return flipPending;
    }
}
