/*
 * Lists related items, each row holding a category label and a poster bound through
 * ChildDetailItemManager. A row shows its category text and gets left padding when its catalog
 * name is non-blank or it is the first row. Poster clicks report the row position to an optional
 * OnRelateItemClickListener. Separate methods let the caller toggle a row's focus state and a
 * header title's marquee on selection.
 */
package com.yunos.tv.edu.bundle.other.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yunos.tv.edu.bundle.other.R;
import com.yunos.tv.edu.business.entity.mtop.RecommendItem;
import com.yunos.tv.edu.business.manager.itemManager.ChildDetailItemManager;
import com.yunos.tv.edu.ui.app.widget.LinearLayout;
import com.yunos.tv.edu.ui.app.widget.MarqueeTextView;
import com.yunos.tv.edu.ui.app.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class CartoonStarDetailAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	ChildDetailItemManager mItemManager;

	/**
	 * Starts empty; setDataList replaces it with the caller's list, which must stay non-null for
	 * getCount and getView.
	 */
	private List<RecommendItem> dataList = new ArrayList<RecommendItem>();

	/**
	 * Left padding in pixels for rows that show a category.
	 */
	private int mPadding;
	private int mDoublePadding;

	private OnRelateItemClickListener mListener;

	private final static String TAG = CartoonStarDetailAdapter.class
			.getSimpleName();

	private LayoutInflater mStyleInflater =null;

	/**
	 * Reads paddings and the system inflater from the context; a null styleInflater makes rows use
	 * the system one.
	 */
	public CartoonStarDetailAdapter(Context context, LayoutInflater styleInflater) {
		mPadding = context.getResources().getDimensionPixelSize(
				R.dimen.cartoon_star_detail_item_padding);
		mDoublePadding = context.getResources().getDimensionPixelSize(
				R.dimen.cartoon_star_detail_item_double_padding);
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mStyleInflater = styleInflater;
		mItemManager = new ChildDetailItemManager(context);
	}

	public void setDataList(List<RecommendItem> list) {
		dataList = list;
	}

	public List<RecommendItem> getDataList() {
		return dataList;
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (dataList.isEmpty()) {
			return null;
		}

		RecommendItem item = dataList.get(position);
		CartoonStarDetailViewHolder holder;

		if (convertView == null) {
			holder = new CartoonStarDetailViewHolder();

			if (mStyleInflater != null) {
				convertView = mStyleInflater.inflate(
						R.layout.cartoon_star_detail_item, null);
			} else {
				convertView = mInflater.inflate(
						R.layout.cartoon_star_detail_item, null);
			}
			holder.container = (LinearLayout) convertView
					.findViewById(R.id.rl_cartoon_star_detail_item);

			holder.categoryView = (TextView) convertView
					.findViewById(R.id.tv_cartoon_star_detail_item_category);
			holder.posterContainer = (RelativeLayout) convertView
					.findViewById(R.id.rl_cartoon_star_detail_item_poster);

			// Created once per inflated row and reused on recycle; it wraps the poster container.
			holder.itemHolder = new ChildDetailItemManager.ChildDetailItemHolder(holder.posterContainer);

			convertView.setTag(holder);
		} else {
			holder = (CartoonStarDetailViewHolder) convertView.getTag();
		}
		// A new listener each bind keeps the captured position in step with the item a recycled
		// row now shows.
		holder.posterContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Looked up at click time, so a listener set after binding still receives clicks.
				if (null != getOnRelateItemClickListener()) {
					getOnRelateItemClickListener().onClick(position);
				}
			}
		});

		if (null != holder.itemHolder) {
			mItemManager.bindItem(holder.itemHolder, item);
		}

		String categoryTitle = item.getCatalogName();
		// Example: a catalog of "  " trims to empty, so row 3 is cleared and unpadded, while row 0
		// still shows it and is padded; a null name on row 0 displays as empty text.
		if (!TextUtils.isEmpty(categoryTitle == null ? null : categoryTitle.trim()) || position == 0) {
			holder.categoryView.setText(categoryTitle);
			holder.container.setPadding(mPadding, 0, 0, 0);
		} else {
			// Cleared explicitly so a recycled row does not keep an earlier category.
			holder.categoryView.setText("");
			holder.container.setPadding(0, 0, 0, 0);
		}

		return convertView;
	}

	/**
	 * Receives the adapter position of the clicked poster.
	 */
	public interface OnRelateItemClickListener {
		public void onClick(int position);
	}

	static class CartoonStarDetailViewHolder {
		LinearLayout container;
		TextView categoryView;
		RelativeLayout posterContainer;
		ChildDetailItemManager.ChildDetailItemHolder itemHolder;
	}

	public OnRelateItemClickListener getOnRelateItemClickListener() {
		return mListener;
	}

	public void setOnRelateItemClickListener(OnRelateItemClickListener listener) {
		this.mListener = listener;
	}

	/**
	 * 管理不同的状态中图片和文字的显示与隐藏
	 */
	public void manageStateOnItemSelected(View itemView, boolean bSelected) {

		// Acts only on views built by this adapter, whose tag is its holder; other views are
		// ignored.
		if (itemView != null && itemView.getTag() instanceof  CartoonStarDetailViewHolder) {
			CartoonStarDetailViewHolder holder = (CartoonStarDetailViewHolder) itemView.getTag();

			if (holder != null && holder.itemHolder != null) {
				mItemManager.updateItemFocus(holder.itemHolder, bSelected);
			}
		}
	}

	public void manageHeaderStateOnItemSelected(View headerView, boolean bSelected) {

		manageHeaderMarquee(headerView, bSelected);
	}

	// 管理跑马灯的逻辑
	private void manageHeaderMarquee(View headerView, boolean bSelect) {
		// headerView must be non-null. A title that is not a MarqueeTextView is left alone;
		// otherwise it scrolls while selected and stops when not.
		View view = headerView.findViewById(R.id.cartoon_star_detail_lastplay_title);
		if (view instanceof  MarqueeTextView) {
			MarqueeTextView textView = (MarqueeTextView)view;
			if (bSelect && textView != null) {
				textView.startMarquee();
			} else {
				textView.stopMarquee();
			}
		}
	}


}
