/*
 * Lays out a horizontal cover-flow row in which each child's position and scale follow from its
 * distance to the view's center, measured in slots equal to the spacing between the first two
 * children. Layout, scroll-change and motion-scroll callbacks all end in changeAllChild. That
 * method either places each child from its fractional offset through changeChild, or blends every
 * child between two per-position tables, a flatter one and a shrink one, by the fling's progress.
 * The blend is used when the selection sits at or next to a list end whose shrink is enabled.
 * Those tables are rebuilt by recomputeLimitState only while onLayout runs. A drawing order that
 * paints the selected child last and a ChangeChildListener that receives the same offsets complete
 * it.
 */
package com.yunos.tv.edu.bundle.other.view.entertainment;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * The Class AliCoverFlow.
 */
public class AliCoverFlow extends AliHorizontalListView {
    
	/** The Constant TAG. */
	protected static final String TAG = AliCoverFlow.class.getSimpleName();
	
	/** The m visual count. */
	private int mVisualCount = 0;
	
	/** The m first item gap offset x and y. */
	private int mFirstItemGapOffsetX, mFirstItemGapOffsetY;
	
	/** The m second item gap offset x and y. */
	private int mSecondItemGapOffsetX, mSecondItemGapOffsetY;
	
	/** The m shrink item gap offset x. */
	private int mShrinkItemGapOffsetX = 400;
	
	/** The m enable left shrink. */
	private boolean mbEnableLeftShrink = false;	
	
	/** The m enable right shrink. */
	private boolean mbEnableRightShrink = false;
	
	/** The m left limit state computed. */
	private boolean  mbLeftLimitStateComputed = false;
	
	/** The m right limit state computed. */
	private boolean  mbRightLimitStateComputed = false;
	
	/** The m Inlayouting. */
	private boolean mbInlayouting = false ;
	
	/**
	 * Initial capacity for the four per-position state tables below; SparseArray grows past it, so
	 * it does not cap the item count.
	 */
	private static final int MAX_COUNT = 100;
	
	/** The m limitflatter states. */
	SparseArray<leftLimitState> mLimitflatterStates = null;
	
	/** The m limit shrink states. */
	SparseArray<leftLimitState> mLimitShrinkStates = null;
	
	/** The m left limit flatter states. */
	SparseArray<leftLimitState> mLeftLimitflatterStates = new SparseArray<leftLimitState>(MAX_COUNT);
	
	/** The m left limit shrink states. */
	SparseArray<leftLimitState> mLeftLimitShrinkStates = new SparseArray<leftLimitState>(MAX_COUNT);
	
	/** The m right limit flatter states. */
	SparseArray<leftLimitState> mRightLimitflatterStates = new SparseArray<leftLimitState>(MAX_COUNT);
	
	/** The m right limit shrink states. */
	SparseArray<leftLimitState> mRightLimitShrinkStates = new SparseArray<leftLimitState>(MAX_COUNT);
	
	/** The m center x. */
	private int mCenterX;
	
	/** The m center y. */
	private int mCenterY;
	
	 /** The m selected scale ratio. */
 	private float mSelectedScaleRatio;
     
     /**
      * Scale of a child exactly at the center; a child one slot away gets this minus (1 - first
      * gap ratio), and no computed scale goes below the second gap ratio.
      */
     private static final float DEFAULT_SELECTED_SCALE_RATIO = 1f;
     
     /** The m first item gap scale ratio. */
     private float mFirstItemGapScaleRatio;
     
     /** The m second item gap scale ratio. */
     private float mSecondItemGapScaleRatio;
     
     /**
      * Assigned to the inherited mUnselectedAlpha in init.
      */
     private static final float DEFAULT_UNSELECTED_ALPHA = 1;
     
     /**
      * Floor for the scale changeAllChild and computeLimitState compute, and the fixed scale of
      * every shrink-state entry.
      */
     private static final float DEFAULT_SECOND_ITEM_GAP_SCALE_RATIO = 0.5f;
     
     /**
      * Default first gap ratio: with the selected ratio of 1, a neighbor one slot away is drawn at
      * 1 - (1 - 0.6) = 0.6.
      */
     private static final float DEFAULT_ITEM_GAP_SCALE_RATIO = 0.6f;
     
     /**
      * mVisualCount at or above this enables placement for offsets within two slots of center;
      * below it children are only scaled.
      */
     private static final float VISUAL_COUNT_3 = 3f;
     
     /**
      * mVisualCount at or above this also enables placement for offsets between two and three
      * slots.
      */
     private static final float VISUAL_COUNT_5 = 5f;
     
     /**
      * Slot offsets used as range bounds and as the from/to values handed to the listener.
      */
     private static final float POSITION_INDEX_0 = 0f;
     
     private static final float POSITION_INDEX_1 = 1f;
     
     private static final float POSITION_INDEX_2 = 2f;
     
     private static final float POSITION_INDEX_3 = 3f;
     
     /**
      * When the adapter holds exactly this many items, the right shrink table is overwritten with
      * the left table's entries.
      */
     private static final int CHILD_COUNT_WHEN_FORCE_LEFT_SHRINK = 4;
     
     /**
      * May be null; every call site checks before calling it.
      */
     private ChangeChildListener changeChildListener;
     
     /**
      * Each constructor runs init after the superclass setup, so the defaults below overwrite
      * inherited values.
      */
     public AliCoverFlow(Context context) {
         super(context);
         init(context);
     }

     public AliCoverFlow(Context context, AttributeSet attrs) {
         super(context, attrs);
         init(context);
     }

     public AliCoverFlow(Context context, AttributeSet attrs, int defStyle) {
         super(context, attrs, defStyle);
         init(context);
     }
     
     private void init(Context context) {
         
         mSelectedScaleRatio = DEFAULT_SELECTED_SCALE_RATIO;
         mFirstItemGapScaleRatio = DEFAULT_ITEM_GAP_SCALE_RATIO;
         mSecondItemGapScaleRatio = DEFAULT_SECOND_ITEM_GAP_SCALE_RATIO;
         mUnselectedAlpha = DEFAULT_UNSELECTED_ALPHA;
         
         // Makes getChildDrawingOrder take effect, so the selected child is painted over its
         // neighbors.
         setChildrenDrawingOrderEnabled(true);
         setStaticTransformationsEnabled(true);
         setChildrenDrawingCacheEnabled(true);
         mbAllowDuplicateScroll = true;
         
     }
     
     /**
      * The shrink flags only steer which path changeAllChild takes; recomputeLimitState builds the
      * tables for both sides regardless.
      */
     public void setEnableLeftShrink(boolean bShrink)
     {
     	mbEnableLeftShrink = bShrink ;
     }
     
     public void setEnableRightShrink(boolean bShrink)
     {
     	mbEnableRightShrink = bShrink ;
     }
     
     public void setFirstItemGapScaleRatio(float scale) {
         mFirstItemGapScaleRatio = scale;
     }

     public void setSecondItemGapScaleRatio(float scale) {
         mSecondItemGapScaleRatio = scale;
     }
     
     /**
      * Distance in pixels between successive centers in a shrink table. It is read only when the
      * tables are rebuilt during layout, so a change shows after the next layout.
      */
     public void setShrinkStateGap(int gap)
     {
     	mShrinkItemGapOffsetX = gap ;
     }
     
     /**
      * Every scroll change re-runs placement of all children before the superclass hook;
      * trackMotionScroll also calls this with zeros just to trigger it.
      */
     @Override
     protected void onScrollChanged(int l, int t, int oldl, int oldt) {
     	changeAllChild() ;
     	super.onScrollChanged(l, t, oldl, oldt);
     }
     
     /**
      * Holds the delta actually applied by the most recent trackMotionScroll call.
      */
     int lastLimitedDeltaX = 0 ;
     
     @Override
     void trackMotionScroll(int deltaX) {

 		final int childCount = getChildCount();
 		if (childCount == 0) {
 			return;
 		}

 		// A negative delta moves content to the left, so the right edge is the one that needs new
 		// children.
 		final boolean toLeft = deltaX < 0;

 		// The amount actually applied comes from getLimitedMotionScrollAmount, not deltaX itself.
 		final int limitedDeltaX = getLimitedMotionScrollAmount(
 				toLeft, deltaX);

 		lastLimitedDeltaX = limitedDeltaX ;
 		offsetChildrenLeftAndRight(limitedDeltaX, toLeft);
 			
 		// Children that left the screen are removed first; then the edge the content moves away
 		// from is refilled.
 		detachOffScreenChildren(toLeft);

 		final boolean isLastItemInput = mFocusViewDetached;

 		if (toLeft) {
 			fillToListRight(isLastItemInput, 0);
 		} else {
 			fillToListLeft(isLastItemInput, 0);
 		}

 		// The zero arguments carry nothing. The call only runs changeAllChild and the superclass
 		// hook, so the children just moved get their cover-flow transforms.
 		onScrollChanged(0, 0, 0, 0);

 		// The listener gets a null view together with the first visible position, the current
 		// child count and the adapter count.
 		if (scrollListener != null) {
 			scrollListener.onScroll(null, mFirstPosition,
 					getChildCount(), getCount());
 		}

 		invalidate();
 	}
     
     @Override
     protected void onLayout(boolean changed, int l, int t, int r, int b) {
         if(mFlingRunnable!=null&&!mFlingRunnable.isFinished()) // skip layout while a fling is running
        	 return ;
    	 // Marks the layout pass so changeAllChild rebuilds the limit tables from the freshly
    	 // laid-out children.
    	 mbInlayouting = true ;
         super.onLayout(changed, l, t, r, b);
         // The center is refreshed only when something is selected. Until then it stays 0, and
         // changeAllChild's per-offset path, which needs centerX > 0, places nothing.
         if(getSelectedView()!=null){
        	 mCenterX = getWidth()/2;
        	 mCenterY = getHeight()/2;
         }
         changeAllChild();
         mbInlayouting = false ;
     }
     
     /**
      * onChangeChild gets a view, two slot offsets and a fraction such that from + (to - from) *
      * fraction equals the child's current offset; for example from 1, to 0 and fraction 0.25 mean
      * offset 0.75. It is not called for offsets beyond two slots. onChangeChildOnShrinkFlatter
      * gets an adapter position, the start and end scales of the blend, its progress and the
      * selected position.
      */
     public interface ChangeChildListener{
    	 void onChangeChild(View v,float from, float to, float fraction);
    	 void onChangeChildOnShrinkFlatter(int position, float from, float to, float fraction, int selectedPosition);
     }
     
     /**
      * Picks how to place every child. It uses table interpolation when the selection is at or
      * next to an end whose shrink is enabled and whose table is computed; otherwise it places
      * each child from its fractional slot offset.
      */
     private void changeAllChild(){
         int childCount = getChildCount();
         if(childCount > 0){
        	 int centerX = mCenterX;
        	 // Slot width is the distance between the first two children's centers, or 1 with a
        	 // single child. Offsets below are divided by it, so the child one neighbor left of
        	 // center gets offset 1.
        	 int dx = 1 ;
        	 if(childCount > 1)
        		 dx = Math.abs(getChildViewCenter(getChildAt(1))-getChildViewCenter(getChildAt(0))) ;
        	 
        	 
        	 // True at the first item, or at the second while not dragging left; bRightLimited
        	 // mirrors this for the last two items.
        	 boolean bLeftLimited = this.mSelectedPosition == 0 || (!mIsDragLeft && this.mSelectedPosition == 1) ;
        	 boolean bRightLimited = this.mSelectedPosition == getCount()-1 || (mIsDragLeft && this.mSelectedPosition == getCount()-2) ;
        	 
        	 // True when the selection sits on an end item whose shrink is enabled; together with
        	 // the next flag it picks the blend direction below.
        	 boolean bLeftShrinkLimited = (mbEnableLeftShrink && this.mSelectedPosition == 0) 
        			 						||(mbEnableRightShrink && this.mSelectedPosition ==getCount()-1 ) ;
        	 
        	 // True one item away from such an end, depending on drag direction.
        	 boolean bRightShrinkLimited = (mbEnableLeftShrink && !mIsDragLeft && this.mSelectedPosition == 1) 
						||(mbEnableRightShrink&&mIsDragLeft && this.mSelectedPosition == getCount()-2) ;
        	 
        	 // Tables are rebuilt only inside onLayout; scroll-driven calls reuse them.
        	 if(mbInlayouting)
        		 recomputeLimitState() ;
        	 // Blending needs the matching side enabled, its table computed and the selection at
        	 // or next to that end.
        	 boolean halfLimited = (mbEnableLeftShrink&&mbLeftLimitStateComputed&&bLeftLimited)||(mbEnableRightShrink&&mbRightLimitStateComputed&&bRightLimited) ;
        	 
             // Iteration runs forward from child 0 when the first item is selected and backward
             // from the last child otherwise. Each child is placed independently, so the direction
             // only changes the order of listener calls.
             int centerChildIndex = mSelectedPosition == 0 ? 0 : childCount - 1;
             int startIndex = centerChildIndex == 0 ? 0 : childCount - 1;
             int endIndex = centerChildIndex == 0 ? childCount : -1;
             int stepDirection = centerChildIndex == 0 ? 1 : -1;
             
             // The left tables are used only with left shrink enabled and the selection at 0, or
             // at 1 while not dragging left; every other case reads the right tables.
             mLimitflatterStates = (mbEnableLeftShrink && (mSelectedPosition == 0||(!mIsDragLeft && this.mSelectedPosition == 1)))?mLeftLimitflatterStates : mRightLimitflatterStates ;
             mLimitShrinkStates = (mbEnableLeftShrink && (mSelectedPosition == 0||(!mIsDragLeft && this.mSelectedPosition == 1)))?mLeftLimitShrinkStates : mRightLimitShrinkStates ;
             // At an end, each visible child is blended from its flatter entry toward its shrink
             // entry.
             if(halfLimited && bLeftShrinkLimited){
            	 // apply flatter state to shrink state
            	     float step = (float)mFlingRunnable.mScroller.timePassed()/mFlingRunnable.mScroller.getDuration() ;
            	     // Progress is the fling's elapsed share of its duration, run through the
            	     // scroller's interpolator and forced to 1 once the scroller finishes. For
            	     // example, 150 of 300 ms under a linear interpolator gives 0.5, so a child
            	     // going from flatter scale 0.6 to shrink scale 0.5 is drawn at 0.55.
            	     step = mFlingRunnable.mScroller.getInterpolator().getInterpolation(step) ;
            	     step = mFlingRunnable.mScroller.isFinished()?1:step ;
	        		 for(int index = startIndex; index - endIndex != 0; index += stepDirection) {
	         			View v = getChildAt(index);
	         			int diff = centerX - getChildViewCenter(v);
	         			float offset = (float)diff / dx;
	         			float absOffset = Math.abs(offset);
	         			float scaleStep = 1 - mFirstItemGapScaleRatio;
	         			float scale = mSelectedScaleRatio - absOffset * scaleStep;
	         			if (scale <= mSecondItemGapScaleRatio) {
	         				scale = mSecondItemGapScaleRatio;
	         			}
		         		// Tables are keyed by adapter position, so the child index is shifted by
		         		// the first visible position; a child lacking either entry is left
		         		// untouched.
		         		leftLimitState shrinkState =  mLimitShrinkStates.get(mFirstPosition+index) ;
		         		leftLimitState flatterState = mLimitflatterStates.get(mFirstPosition+index) ;
		         		if(flatterState!=null&&shrinkState!=null){
		         			v.setScaleX(flatterState.scaleX+(shrinkState.scaleX-flatterState.scaleX)*step);
            	    		v.setScaleY(flatterState.scaleY+(shrinkState.scaleY-flatterState.scaleY)*step);
				         	float centerX2 = flatterState.centerX+(shrinkState.centerX-flatterState.centerX)*step;
				         	float centerY2 = flatterState.centerY+(shrinkState.centerY-flatterState.centerY)*step;
				         	float halfWidth = v.getWidth()/2;
				         	float halfHeight = v.getHeight()/2;
				         	// The stored values are centers, so half the view's size is subtracted
				         	// to get its left and top.
				         	v.setX(centerX2-halfWidth);
				         	v.setY(centerY2-halfHeight);
				         	if(changeChildListener != null){
				             	changeChildListener.onChangeChildOnShrinkFlatter(mFirstPosition+index, flatterState.scaleX,shrinkState.scaleX, step, mSelectedPosition);
				            }
		         		}
	                 }
             }
             else if(halfLimited && bRightShrinkLimited){
            	 // apply shrink state to flatter state
            	     float step = (float)mFlingRunnable.mScroller.timePassed()/mFlingRunnable.mScroller.getDuration() ;
            	     // Same progress as above, but each child is blended the other way, from its
            	     // shrink entry back toward its flatter entry.
            	     step = mFlingRunnable.mScroller.getInterpolator().getInterpolation(step) ;
            	     step = mFlingRunnable.mScroller.isFinished()?1:step ;
	        		 for(int index = startIndex; index - endIndex != 0; index += stepDirection) {
	         			View v = getChildAt(index);
	         			int diff = centerX - getChildViewCenter(v);
	         			float offset = (float)diff / dx;
	         			float absOffset = Math.abs(offset);
	         			float scaleStep = 1 - mFirstItemGapScaleRatio;
	         			float scale = mSelectedScaleRatio - absOffset * scaleStep;
	         			if (scale <= mSecondItemGapScaleRatio) {
	         				scale = mSecondItemGapScaleRatio;
	         			}
	         			
	         			leftLimitState flatterState = mLimitflatterStates.get(mFirstPosition+index) ;
		         		leftLimitState shrinkState =  mLimitShrinkStates.get(mFirstPosition+index) ;
		         		if(flatterState!=null&&shrinkState!=null){
		         			v.setScaleX(shrinkState.scaleX+(flatterState.scaleX-shrinkState.scaleX)*step);
            	    		v.setScaleY(shrinkState.scaleY+(flatterState.scaleY-shrinkState.scaleY)*step);
			         		float centerX2 = shrinkState.centerX+(flatterState.centerX-shrinkState.centerX)*step;
			         		float centerY2 = shrinkState.centerY+(flatterState.centerY-shrinkState.centerY)*step;
			         		float halfWidth = v.getWidth()/2;
			         		float halfHeight = v.getHeight()/2;
			         		v.setX(centerX2-halfWidth);
			         		v.setY(centerY2-halfHeight);
			         		if(changeChildListener != null){
			                	changeChildListener.onChangeChildOnShrinkFlatter(mFirstPosition+index, shrinkState.scaleX,flatterState.scaleX, step, mSelectedPosition);
			                }
		         		}
	                 }
            	 
            }
            else if(centerX > 0 && dx > 0){
	        	 // Offset is positive left of center and negative right of it. With the defaults
	        	 // (1, 0.6, 0.5), offset 0.5 gives scale 0.8 and offset 1 gives 0.6; offset 2
	        	 // would give 0.2 but is raised to the 0.5 floor.
	        	 for (int index = 0; index < childCount; index++) {
	         			View v = getChildAt(index);
	         			int diff = centerX - getChildViewCenter(v);
	         				float offset = (float)diff / dx;
		         			float absOffset = Math.abs(offset);
		         			float scaleStep = 1 - mFirstItemGapScaleRatio;
		         			float scale = mSelectedScaleRatio - absOffset * scaleStep;
		         			if (scale <= mSecondItemGapScaleRatio) {
		         				scale = mSecondItemGapScaleRatio;
		         			}
		         			// Position and scale of the child are applied by changeChild from this
		         			// offset.
		         			this.changeChild(index, v, scale, offset);
		         		}
            }
         }
         
         
     }
     
 	/**
 	 * Clears both computed flags so computeLimitState builds both sides, left first, then patches
 	 * the right shrink table for the four-item and two-item cases.
 	 */
 	void recomputeLimitState(){
		mbLeftLimitStateComputed = false ;
		mbRightLimitStateComputed = false ;
		computeLimitState(true);
		computeLimitState(false);
		// With four items, the right shrink table holds the same state objects as the left one, so
		// a later edit to either entry shows in both.
		if(getCount() == CHILD_COUNT_WHEN_FORCE_LEFT_SHRINK)
		{
			mRightLimitShrinkStates.clear() ;
			for(int i=0;i<getCount();i++)
				mRightLimitShrinkStates.put(i, mLeftLimitShrinkStates.get(i)) ;
		}
		// With two items, the right shrink pair is re-centered. Both take the larger centerY and
		// keep the distance between their old centers, split evenly around mCenterX; for example,
		// old centers 300 and 700 with mCenterX 640 become 440 and 840.
		if(getCount()==2){
			int centerX = mCenterX ;
			float maxCenterY = 0 ;
			float dX = 0 ;
			for(int i=0;i<2;i++){
				leftLimitState state = mRightLimitShrinkStates.get(i) ;
				if(state.centerY>maxCenterY)
					maxCenterY = state.centerY ;
				// The first pass sets this to |center0| and the second to |center1 - center0|.
				dX = Math.abs(state.centerX-dX) ;
			}
			for(int i=0;i<2;i++){
				leftLimitState state = mRightLimitShrinkStates.get(i) ;
				state.centerY = maxCenterY ;
				state.centerX = i==0?centerX-dX/2:centerX+dX/2 ;
			}
		}
	}
 	// Computes the flatter and shrink limit states of every item for the left or right edge
	void computeLimitState(boolean left){
		// Returns at once when both sides are already built; recomputeLimitState clears the flags
		// first, so a layout always rebuilds.
		if(mbLeftLimitStateComputed && mbRightLimitStateComputed)
			return ;
		int centerX = mCenterX ;
		int childCount = getChildCount();
        // Walks every adapter position, not just the visible children: forward from 0 for the left
        // table, backward from the last position for the right.
        int centerChildIndex = left?0:getCount()-1 ;
        int startIndex = centerChildIndex == 0 ? 0 : getCount() - 1;
        int endIndex = centerChildIndex == 0 ? getCount() : -1;
        int step = centerChildIndex == 0 ? 1 : -1 ;
        float lastXInShrink = 0 ;
        // Shrink entries step right from the first item on the left side and left from the last
        // item on the right side.
        int dx_shrink = left?mShrinkItemGapOffsetX:-mShrinkItemGapOffsetX ;
        float lastYInShrink = 0 ;
        int dx = 1;
        float width = 0 ;
        mLimitflatterStates = left?mLeftLimitflatterStates:mRightLimitflatterStates ;
        mLimitShrinkStates = left?mLeftLimitShrinkStates:mRightLimitShrinkStates ;
        // Slot width comes from the first two visible children for the left side and the last two
        // for the right; item width comes from the first child. With one child they stay 1 and 0.
        if(childCount > 1){
       	 dx = left ? (Math.abs(getChildViewCenter(getChildAt(1))-getChildViewCenter(getChildAt(0)))) 
       			 :Math.abs(getChildViewCenter(getChildAt(childCount-1))-getChildViewCenter(getChildAt(childCount-2)));
       	 width = getChildAt(0).getWidth() ;
       	}
    	 for(int index = startIndex; index - endIndex != 0; index += step) {
     			// Centers come from the anchors rather than from views, since the walk also covers
     			// positions that have no child.
     			float centerX2 = left?getChildViewCenterOnLeftLimitState(index,(int)width):getChildViewCenterOnRightLimitState(index,(int)width);
     			float offset = (centerX - centerX2) / dx;
     			float absOffset = Math.abs(offset);
     			float scaleStep = 1 - mFirstItemGapScaleRatio;
     			float scale = mSelectedScaleRatio - absOffset * scaleStep;
     			if (scale <= mSecondItemGapScaleRatio) {
     				scale = mSecondItemGapScaleRatio;
     			}
     			// flatter state
     			leftLimitState flatterState = new leftLimitState() ;
     			flatterState.centerX = centerX2 ; 
     			// centerY stays 0 when getChildLimitState matches no range, for example with
     			// mVisualCount below 3 or an offset beyond three slots; centerX then keeps the
     			// anchor-based value.
     			flatterState.centerY = 0 ;
     			flatterState.position = index ;
     			getChildLimitState(index, flatterState, scale, offset, left);
     			mLimitflatterStates.put(flatterState.position, flatterState);
     			// shrink state
     			leftLimitState shrinkState = new leftLimitState() ;
     			shrinkState.position = flatterState.position ;
     			// The first item in walk order keeps its flatter center; every later item sits
     			// dx_shrink further along at that same height. For example, on the left side with
     			// gap 400 and a first center of 200, the centers are 200, 600, 1000 and so on.
     			if(index == startIndex){
     				shrinkState.centerX = flatterState.centerX ;
     				shrinkState.centerY = flatterState.centerY;
     				lastXInShrink = flatterState.centerX ;
     				lastYInShrink = flatterState.centerY ;
     				
     			}
     			else{
     				shrinkState.centerX = dx_shrink + lastXInShrink  ;
     				shrinkState.centerY = lastYInShrink ;
     				lastXInShrink = shrinkState.centerX ;
     				
     			}
     			// Every shrink entry uses the second gap ratio as its scale, whatever its
     			// distance.
     			shrinkState.scaleX = mSecondItemGapScaleRatio ;
     			shrinkState.scaleY = mSecondItemGapScaleRatio ;
				mLimitShrinkStates.put(shrinkState.position, shrinkState);
     		}
    	// Marks only the side just built.
    	mbLeftLimitStateComputed = left?true:mbLeftLimitStateComputed;
    	mbRightLimitStateComputed = left?mbRightLimitStateComputed:true;
	}
	
	/**
	 * One table entry: an item's target center in pixels, its scale and its adapter position. The
	 * same type serves both sides and both the flatter and shrink tables.
	 */
	class leftLimitState{
		public float centerX , centerY ;
		public float scaleX ,scaleY ;
		public int position ;
		/**
		 * setX and setY store a center, unlike View.setX and View.setY, which take the left and
		 * top.
		 */
		public void setX(float centerX2) {
			this.centerX = centerX2;
		}
		public void setY(float centerY2) {
			this.centerY = centerY2;
		}
		public void setScaleX(float scaleX2) {
			this.scaleX = scaleX2;
		}
		public void setScaleY(float scaleY2) {
			this.scaleY = scaleY2 ;
		}
	}

	 // Computes an item's center and scale in the left or right limit state
	private void getChildLimitState(int index, leftLimitState state,
			float scale, float offset,boolean left) {
		// Mirrors changeChild's placement but writes into a table entry instead of a view: the
		// left branch uses the drag-left formulas and the right branch the drag-right ones.
		if (state == null) {
			return;
		}

		float centerX = mCenterX;
		float centerY = mCenterY;
		
		// Both branches give the same center for a given offset and differ only in which end of a
		// range the step is measured from. With offset 0.5, either yields x = centerX - 0.5 *
		// firstX and y = centerY + 0.5 * firstY.
		if(left)
		{
			// Ranges between two and three slots apply only from five visible items; the
			// three-item ranges below are checked afterwards and do not overlap them.
			if (mVisualCount >= VISUAL_COUNT_5) {
				// x2 < offset <= x3
				if (offset > POSITION_INDEX_2 && offset <= POSITION_INDEX_3) {
					float tempOffsetX = (centerX - mFirstItemGapOffsetX - 2 * mSecondItemGapOffsetX);
					float tempOffsetY = (centerY + mFirstItemGapOffsetY + mSecondItemGapOffsetY);
					float step = Math.abs(offset - POSITION_INDEX_3);
					float translateX = tempOffsetX + (step * mSecondItemGapOffsetX);

					state.setX(translateX);
					state.setY(tempOffsetY);
				}//  -x2 > offset && offset >= -x3
				else if (-POSITION_INDEX_2 > offset && offset >= -POSITION_INDEX_3) {
					float tempOffsetX = (centerX + mFirstItemGapOffsetX + mSecondItemGapOffsetX);
					float tempOffsetY = (centerY + mFirstItemGapOffsetY + mSecondItemGapOffsetY);
					float step = Math.abs(offset +POSITION_INDEX_2);
					float translateX = tempOffsetX + (step * mSecondItemGapOffsetX);
					state.setX(translateX);
					state.setY(tempOffsetY);
				}

			}
			// For offsets from -2 to 2, X and Y move by the first gap within one slot and by the
			// second gap for the next slot, so the pieces meet at whole slots. Offset 1 lands at
			// (centerX - firstX, centerY + firstY) and offset 2 at (centerX - firstX - secondX,
			// centerY + firstY + secondY).
			if (mVisualCount >= VISUAL_COUNT_3) {
				// x1 < offset <= x2
				if (offset > POSITION_INDEX_1 && offset <= POSITION_INDEX_2) {
					float tempOffsetX = (centerX - mFirstItemGapOffsetX - mSecondItemGapOffsetX);
					float tempOffsetY = (centerY + mFirstItemGapOffsetY + mSecondItemGapOffsetY);
					
					float step = Math.abs(offset - POSITION_INDEX_2);
					float translateX = tempOffsetX + (step * mSecondItemGapOffsetX);
					float translateY = tempOffsetY - (step * mSecondItemGapOffsetY);

					state.setX(translateX);
					state.setY(translateY);
				}  else if (-POSITION_INDEX_1 > offset && offset >= -POSITION_INDEX_2) {
					float tempOffsetX = (centerX + mFirstItemGapOffsetX);
					float tempOffsetY = (centerY + mFirstItemGapOffsetY);
					
  				    float step = Math.abs(offset +POSITION_INDEX_1);
					float translateX = tempOffsetX + (step * mSecondItemGapOffsetX);
					float translateY = tempOffsetY + (step * mSecondItemGapOffsetY);

					state.setX(translateX);
					state.setY(translateY);
				} else if (POSITION_INDEX_0 <= offset && offset <= POSITION_INDEX_1) {
					float tempOffsetX = (centerX - mFirstItemGapOffsetX);
					float tempOffsetY = (centerY + mFirstItemGapOffsetY);
					
					float step = Math.abs(offset - POSITION_INDEX_1);
					float translateX = tempOffsetX + (step * mFirstItemGapOffsetX);
					float translateY = tempOffsetY - (step * mFirstItemGapOffsetY);

					state.setX(translateX);
					state.setY(translateY);
				} else if(POSITION_INDEX_0 >= offset && offset >= -POSITION_INDEX_1){
					float tempOffsetX = (centerX);
					float tempOffsetY = (centerY);
					float step = Math.abs(offset);
					float translateX = tempOffsetX + (step * mFirstItemGapOffsetX);
					float translateY = tempOffsetY + (step * mFirstItemGapOffsetY);

					state.setX(translateX);
					state.setY(translateY);
				}

			}
		}
		else {
			
			// Same target points as the left branch, with each step measured from the inner end of
			// its range.
			if (mVisualCount >= VISUAL_COUNT_5) {
				// x2 < offset <= x3
				if (offset > POSITION_INDEX_2 && offset <= POSITION_INDEX_3) {
					float tempOffsetX = (centerX - mFirstItemGapOffsetX - mSecondItemGapOffsetX);
					float tempOffsetY = (centerY + mFirstItemGapOffsetY + mSecondItemGapOffsetY);
					float step = Math.abs(offset - POSITION_INDEX_2);
					float translateX = tempOffsetX - (step * mSecondItemGapOffsetX);

					state.setX(translateX);
					state.setY(tempOffsetY);
				} else if (-POSITION_INDEX_2 > offset  && offset >= -POSITION_INDEX_3) {
					float tempOffsetX = (centerX + mFirstItemGapOffsetX + 2 * mSecondItemGapOffsetX);
					float tempOffsetY = (centerY + mFirstItemGapOffsetY + mSecondItemGapOffsetY);
					float step = Math.abs(offset  + POSITION_INDEX_3);
					float translateX = tempOffsetX - (step * mSecondItemGapOffsetX);

					state.setX(translateX);
					state.setY(tempOffsetY);
				}
			}
			if (mVisualCount >= VISUAL_COUNT_3) {
				// x1 < offset <= x2
				if (offset > POSITION_INDEX_1  && offset <= POSITION_INDEX_2) {
					float tempOffsetX = (centerX - mFirstItemGapOffsetX);
					float tempOffsetY = (centerY + mFirstItemGapOffsetY);
					float step = Math.abs(offset  - POSITION_INDEX_1);
					float translateX = tempOffsetX - (step * mSecondItemGapOffsetX);
					float translateY = tempOffsetY + (step * mSecondItemGapOffsetY);

					state.setX(translateX);
					state.setY(translateY);
				} else if (-POSITION_INDEX_1 > offset  && offset >= -POSITION_INDEX_2) {
					float tempOffsetX = (centerX + mFirstItemGapOffsetX + mSecondItemGapOffsetX);
					float tempOffsetY = (centerY + mFirstItemGapOffsetY + mSecondItemGapOffsetY);
					float step = Math.abs(offset  + POSITION_INDEX_2);
					float translateX = tempOffsetX - (step * mSecondItemGapOffsetX);
					float translateY = tempOffsetY - (step * mSecondItemGapOffsetY);

					state.setX(translateX);
					state.setY(translateY);
				} else if (POSITION_INDEX_0 <= offset && offset <= POSITION_INDEX_1) {
					float tempOffsetX = (centerX);
					float tempOffsetY = (centerY);
					
					float step = Math.abs(offset);
					float translateX = tempOffsetX - (step * mFirstItemGapOffsetX);
					float translateY = tempOffsetY + (step * mFirstItemGapOffsetY);

					state.setX(translateX);
					state.setY(translateY);
				} else if(POSITION_INDEX_0 >= offset && offset >= -POSITION_INDEX_1){

					float tempOffsetX = (centerX + mFirstItemGapOffsetX);
					float tempOffsetY = (centerY + mFirstItemGapOffsetY);
					
					float step = Math.abs(offset  + POSITION_INDEX_1);
					float translateX = tempOffsetX - (step * mFirstItemGapOffsetX);
					float translateY = tempOffsetY - (step * mFirstItemGapOffsetY);

					state.setX(translateX);
					state.setY(translateY);
				}

			}
		
		
		}
		// Scale is written whether or not a range matched.
		state.setScaleX(scale);
		state.setScaleY(scale);
	
	
	}
     
	 /**
	  * Uses the layout position, which setX translation does not change, so the offsets never feed
	  * back from the placement applied in changeChild.
	  */
	 private int getChildViewCenter(View child) {
         return child.getLeft() + child.getWidth() / 2;
     }
 

	 private int getChildViewCenterY(View child) {
         return child.getTop() + child.getBottom() / 2;
     }
	 
	 /**
	  * Predicts an item's center when the list rests at its first item; items sit a slot of width
	  * plus spacing apart. If one slot left of mMainAnchor falls before mLeftAnchor, and the count
	  * is not two, item 1 starts at mMainAnchor; otherwise item 0 starts at mLeftAnchor. With
	  * width 200, spacing 20 and left anchor 100, item 2's center is 100 + 100 + 440 = 640.
	  */
	 private int getChildViewCenterOnLeftLimitState(int index,int width)
	 {
		 int centerX = 0 ;

		 if (mMainAnchor - (mHorizontalSpacing +  width ) < mLeftAnchor && getCount() != 2)
		 {	
			 	centerX = mMainAnchor +  width  / 2;
			 	centerX += (mHorizontalSpacing +  width ) * (index - 1);
		 }
		 else{
			 
               centerX = mLeftAnchor +  width  / 2;
               centerX += (mHorizontalSpacing +  width ) * index;

		 }
		 return centerX ;
	 }
	 
	 /**
	  * Predicts centers when the list rests at its last item. If two widths plus spacing fit
	  * between mMainAnchor and mRightAnchor, the last item ends at mRightAnchor; otherwise the
	  * second-to-last starts at mMainAnchor. With 5 items, width 200, spacing 20 and right anchor
	  * 1180, item 3's center is 1180 - 100 - 220 = 860.
	  */
	 private int getChildViewCenterOnRightLimitState(int index,int width)
	 {
		 int centerX = 0 ;
		 if (mMainAnchor + (mHorizontalSpacing + width*2 ) <= mRightAnchor  )
		 {	
				   centerX = mRightAnchor - width  / 2;
				   centerX -= (mHorizontalSpacing +  width ) *(getCount()-1 - index) ;
		 }
		 else{
			 
               centerX = mMainAnchor + width  / 2 + (mHorizontalSpacing + width) * (index-(getCount()-1)+1);

		 }
		 return centerX ;
	 }
	 
	 /**
	  * Places one child from its slot offset and applies the scale. Only offsets inside the ranges
	  * enabled by mVisualCount move the child; otherwise it keeps its earlier position and only
	  * its scale changes.
	  */
	 private void changeChild(int index, View view, float scale, float offset){
		 if(view != null){
			 int centerX = mCenterX;
			 int centerY = mCenterY ;
         // Drag direction picks the formulas, but both sets give the same point. It changes the
         // fraction and from/to values sent to the listener: offset 0.75 reports (1, 0, 0.25) when
         // dragging left and (0, 1, 0.75) otherwise.
         if(mIsDragLeft){ // left drag
	    	 if (mVisualCount >= VISUAL_COUNT_5) {
					// x2 < offset <= x3
					if (offset > POSITION_INDEX_2 && offset <= POSITION_INDEX_3) {
						float tempOffsetX = (centerX - mFirstItemGapOffsetX - 2 * mSecondItemGapOffsetX);
						float tempOffsetY = (centerY + mFirstItemGapOffsetY + mSecondItemGapOffsetY);
						float step = Math.abs(offset - POSITION_INDEX_3);
						float translateX = tempOffsetX + (step * mSecondItemGapOffsetX);

						// Computed values are centers; subtracting half the view's size gives the
						// left and top that View.setX and View.setY expect.
						view.setX(translateX - view.getWidth() / 2);
						view.setY(tempOffsetY - view.getHeight() / 2);
					} else if (-POSITION_INDEX_2 > offset  && offset >= -POSITION_INDEX_3) {
						float tempOffsetX = (centerX + mFirstItemGapOffsetX + mSecondItemGapOffsetX);
						float tempOffsetY = (centerY + mFirstItemGapOffsetY + mSecondItemGapOffsetY);
						float step = Math.abs(offset  + POSITION_INDEX_2);
						float translateX = tempOffsetX + (step * mSecondItemGapOffsetX);

						view.setX(translateX - view.getWidth() / 2);
						view.setY(tempOffsetY - view.getHeight() / 2);
					}
				}
				if (mVisualCount >= VISUAL_COUNT_3) {
					// x1 < offset <= x2
				
					if (offset > POSITION_INDEX_1  && offset <= POSITION_INDEX_2) {
						float tempOffsetX = (centerX - mFirstItemGapOffsetX - mSecondItemGapOffsetX);
						float tempOffsetY = (centerY + mFirstItemGapOffsetY + mSecondItemGapOffsetY);
						float step = Math.abs(offset - POSITION_INDEX_2);
						float translateX = tempOffsetX + (step * mSecondItemGapOffsetX);
						float translateY = tempOffsetY - (step * mSecondItemGapOffsetY);

						view.setX(translateX - view.getWidth() / 2);
						view.setY(translateY - view.getHeight() / 2);
						if(changeChildListener != null){
		               		changeChildListener.onChangeChild(view, POSITION_INDEX_2, POSITION_INDEX_1, step);
		               	}
					} // -x1 > offset && offset >= -x2
					else if (-POSITION_INDEX_1 > offset  && offset >= -POSITION_INDEX_2) {
						float tempOffsetX = (centerX + mFirstItemGapOffsetX);
						float tempOffsetY = (centerY + mFirstItemGapOffsetY);
						float step = Math.abs(offset + POSITION_INDEX_1);
						float translateX = tempOffsetX + (step * mSecondItemGapOffsetX);
						float translateY = tempOffsetY + (step * mSecondItemGapOffsetY);

						view.setX(translateX - view.getWidth() / 2);
						view.setY(translateY - view.getHeight() / 2);
						if(changeChildListener != null){
		               		changeChildListener.onChangeChild(view, -POSITION_INDEX_1, -POSITION_INDEX_2, step);
		               	}
					} else if (POSITION_INDEX_0 <= offset && offset <= POSITION_INDEX_1) {
						float tempOffsetX = (centerX - mFirstItemGapOffsetX);
						float tempOffsetY = (centerY + mFirstItemGapOffsetY);
						float step = Math.abs(offset - POSITION_INDEX_1);
						float translateX = tempOffsetX + (step * mFirstItemGapOffsetX);
						float translateY = tempOffsetY - (step * mFirstItemGapOffsetY);

						view.setX(translateX - view.getWidth() / 2);
						view.setY(translateY - view.getHeight() / 2);
						if(changeChildListener != null){
		               		changeChildListener.onChangeChild(view, POSITION_INDEX_1, POSITION_INDEX_0, step);
		               	}
					} else if(POSITION_INDEX_0 >= offset && offset >= -POSITION_INDEX_1){
						float tempOffsetX = (centerX);
						float tempOffsetY = (centerY);
						float step = Math.abs(offset);
						float translateX = tempOffsetX + (step * mFirstItemGapOffsetX);
						float translateY = tempOffsetY + (step * mFirstItemGapOffsetY);

						view.setX(translateX - view.getWidth() / 2);
						view.setY(translateY - view.getHeight() / 2);
						if(changeChildListener != null){
		               		changeChildListener.onChangeChild(view, POSITION_INDEX_0, -POSITION_INDEX_1, step);
		               	}
					}
				}
         
         }
         else
         {// right drag
        	
        	 if (mVisualCount >= VISUAL_COUNT_5) {
					// x2 < offset <= x3
					if (offset > POSITION_INDEX_2 && offset <= POSITION_INDEX_3) {
						float tempOffsetX = (centerX - mFirstItemGapOffsetX - mSecondItemGapOffsetX);
						float tempOffsetY = (centerY + mFirstItemGapOffsetY + mSecondItemGapOffsetY);
						float step = Math.abs(offset - POSITION_INDEX_2);
						float translateX = tempOffsetX - (step * mSecondItemGapOffsetX);

						view.setX(translateX - view.getWidth() / 2);
						view.setY(tempOffsetY - view.getHeight() / 2);
					} else if (-POSITION_INDEX_2 > offset  && offset >= -POSITION_INDEX_3) {
						float tempOffsetX = (centerX + mFirstItemGapOffsetX + 2 * mSecondItemGapOffsetX);
						float tempOffsetY = (centerY + mFirstItemGapOffsetY + mSecondItemGapOffsetY);
						float step = Math.abs(POSITION_INDEX_3 + offset);
						float translateX = tempOffsetX - (step * mSecondItemGapOffsetX);

						view.setX(translateX - view.getWidth() / 2);
						view.setY(tempOffsetY - view.getHeight() / 2);
					}
				}
				if (mVisualCount >= VISUAL_COUNT_3) {
					// x1 < offset <= x2
				
					if (offset > POSITION_INDEX_1  && offset <= POSITION_INDEX_2) {
						float tempOffsetX = (centerX - mFirstItemGapOffsetX);
						float tempOffsetY = (centerY + mFirstItemGapOffsetY);
						float step = Math.abs(offset - POSITION_INDEX_1);
						float translateX = tempOffsetX - (step * mSecondItemGapOffsetX);
						float translateY = tempOffsetY + (step * mSecondItemGapOffsetY);

						view.setX(translateX - view.getWidth() / 2);
						view.setY(translateY - view.getHeight() / 2);
						if(changeChildListener != null){
		               		changeChildListener.onChangeChild(view, POSITION_INDEX_1, POSITION_INDEX_2, step);
		               	}
					} // -x1 > offset && offset >= -x2
					else if (-POSITION_INDEX_1 > offset  && offset >= -POSITION_INDEX_2) {
						float tempOffsetX = (centerX + mFirstItemGapOffsetX + mSecondItemGapOffsetX);
						float tempOffsetY = (centerY + mFirstItemGapOffsetY + mSecondItemGapOffsetY);
						float step = Math.abs(offset + POSITION_INDEX_2);
						float translateX = tempOffsetX - (step * mSecondItemGapOffsetX);
						float translateY = tempOffsetY - (step * mSecondItemGapOffsetY);

						view.setX(translateX - view.getWidth() / 2);
						view.setY(translateY - view.getHeight() / 2);
						if(changeChildListener != null){
		               		changeChildListener.onChangeChild(view, -POSITION_INDEX_2, -POSITION_INDEX_1, step);
		               	}
					} else if (POSITION_INDEX_0 <= offset && offset <= POSITION_INDEX_1) {
						float tempOffsetX = (centerX);
						float tempOffsetY = (centerY);
						float step = Math.abs(offset);
						float translateX = tempOffsetX - (step * mFirstItemGapOffsetX);
						float translateY = tempOffsetY + (step * mFirstItemGapOffsetY);

						view.setX(translateX - view.getWidth() / 2);
						view.setY(translateY - view.getHeight() / 2);
						if(changeChildListener != null){
		               		changeChildListener.onChangeChild(view, POSITION_INDEX_0, POSITION_INDEX_1, step);
		               	}
					} else if(POSITION_INDEX_0 >= offset && offset >= -POSITION_INDEX_1){
						float tempOffsetX = (centerX + mFirstItemGapOffsetX);
						float tempOffsetY = (centerY + mFirstItemGapOffsetY);
						float step = Math.abs(offset +POSITION_INDEX_1);
						float translateX = tempOffsetX - (step * mFirstItemGapOffsetX);
						float translateY = tempOffsetY - (step * mFirstItemGapOffsetY);
						
						view.setX(translateX - view.getWidth() / 2);
						view.setY(translateY - view.getHeight() / 2);
						if(changeChildListener != null){
		               		changeChildListener.onChangeChild(view, -POSITION_INDEX_1, POSITION_INDEX_0, step);
		               	}
					}
				}
        	 
         }

         // Scale is applied last and to every child passed in, even when no range matched.
         view.setScaleX(scale);
         view.setScaleY(scale);
		 }
	 }
	 private void changeChildOnShrinkFlatterState(int childIndex, View view, float scale, boolean left)
     {
	 		if(view != null){

	 			view.setScaleX(scale);
	 			view.setScaleY(scale);
     		}
     }
     
     @Override
     protected int getChildDrawingOrder(int childCount, int i) {
         // count is the selected child's index. Children before it keep their order; from it on
         // the order reverses, so the selected child is drawn last. Five children with the
         // selection at index 2 draw as 0, 1, 4, 3, 2, and a negative count leaves the order
         // unchanged.
         int count = getSelectedItemPosition() - getFirstVisiblePosition();

         int out = i;

         if (count >= 0) {
             if (i < count) {
                 out = i;
             } else if (i >= count) {
                 out = childCount - 1 - (i - count);
             }
         }

         return out;
     }
 
     public int getVisualCount() {
 		return mVisualCount;
 	}

 	/**
 	 * Below 3, no child is moved, only scaled; from 3, offsets up to two slots are placed, and
 	 * from 5, up to three.
 	 */
 	public void setVisualCount(int visualCount) {
 		mVisualCount = visualCount;
 	}

 	/**
 	 * Displacement of a child one slot from center: X moves it outward, and Y is added on both
 	 * sides.
 	 */
 	public void setFirstItemGapOffset(int x, int y) {
 		mFirstItemGapOffsetX = x;
 		mFirstItemGapOffsetY = y;
 	}

 	/**
 	 * Extra displacement for each slot beyond the first.
 	 */
 	public void setSecondItemGapOffset(int x, int y) {
 		mSecondItemGapOffsetX = x;
 		mSecondItemGapOffsetY = y;
 	}
     
 	
 	@Override
 	protected void onDetachedFromWindow() {
 		super.onDetachedFromWindow();
 		// State tables are emptied on detach; the next layout after a reattach computes them again.
 		mLimitflatterStates = null ;
 		mLimitShrinkStates = null ;
 		mLeftLimitflatterStates.clear() ;
 		mLeftLimitShrinkStates.clear() ;
 		mRightLimitflatterStates.clear() ;
 		mRightLimitShrinkStates.clear() ;
 	}

     public ChangeChildListener getChangeChildListener() {
 		return changeChildListener;
 	}

 	public void setChangeChildListener(ChangeChildListener changeChildListener) {
 		this.changeChildListener = changeChildListener;
 	}

 
 /**
  * Marks the child at the selected position as selected and focusable, falling back to the child
  * at the next selected position; with neither present, nothing changes.
  */
 @Override
 protected void updateSelectedItemMetadata(boolean notifyViewAccessibility) {
     
     View oldSelected = mSelectedChild;
     
     // Subtracting the first visible position turns the adapter position into a child index.
     View child = getChildAt(mSelectedPosition - mFirstPosition);
     if (child == null) {
         // fall back to the child at the next selected position
         child = getChildAt(mNextSelectedPosition - mFirstPosition);
     }
     
     if (child == null) {
         return;
     }
     mSelectedChild = child;
     child.setSelected(true);
     child.setFocusable(true);
     
     // Focus is cleared and requested again so focus callbacks fire even when the child already
     // had focus. The tracked selection stays the item, which the next update compares.
     if (notifyViewAccessibility) {
         if (child.hasFocus()) {
             child.clearFocus();
         }
         
         child.requestFocus();
     } else {
         // Without the notification, focus moves only when this view holds focus but the child
         // does not, and the focus-detached flag is cleared first.
         if (hasFocus() && !child.hasFocus()) {
             mFocusViewDetached = false;
             child.requestFocus();
         }
     }
     
     // The previous selection is deselected and made unfocusable, so only the new child keeps
     // those states.
     if (oldSelected != null && oldSelected != child) {
         oldSelected.setSelected(false);
         oldSelected.setFocusable(false);
     }
 }

 }
