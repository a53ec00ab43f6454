/*
 * Feeds a looping gallery of pictures. getCount always reports COUNT_VALUE, and positions wrap
 * onto the list by modulo; with 3 items, position 7 shows index 1. Each view holds one ImageView
 * whose loader settings are reapplied on every bind before the item's icon is loaded. The activity
 * is held only weakly, but the constructor uses it at once to fetch the inflater.
 */
package com.yunos.tv.edu.bundle.other.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.yunos.tv.edu.bundle.other.R;
import com.yunos.tv.edu.bundle.other.activity.CartoonStarActivity;
import com.yunos.tv.edu.imageloader.ImageLoaderManager;
import com.yunos.tv.edu.business.entity.mtop.RecommendItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CartoonStarAdapter extends BaseAdapter {
	LayoutInflater mInflater;
	/**
	 * Reported as the item count whatever the list size.
	 */
	public static final int COUNT_VALUE = 1000;

	public WeakReference<CartoonStarActivity> reference;

	private List<RecommendItem> dataList;

	private final static String TAG = CartoonStarAdapter.class
			.getSimpleName();


	public CartoonStarAdapter(CartoonStarActivity activity) {
		reference = new WeakReference<CartoonStarActivity>(activity);
		dataList = new ArrayList<RecommendItem>();
		// The activity must be non-null here, as the weak reference is dereferenced immediately.
		mInflater = (LayoutInflater) reference.get().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Stores the caller's list itself; getView needs it non-null, while getItem tolerates null.
	 */
	public void setDataList(List<RecommendItem> list) {
		dataList = list;
	}

	public List<RecommendItem> getDataList() {
		return dataList;
	}

	@Override
	public int getCount() {
		return COUNT_VALUE;
	}

	@Override
	public Object getItem(int position) {
		Object item = null;

		// Returns null for a null or empty list.
		if (dataList != null && !dataList.isEmpty()) {
			int selectIndex = position;
			int listSize = dataList.size();
			if (listSize > 0) {
				selectIndex = position % dataList.size();
			}
			item = dataList.get(selectIndex);
		}
		return item;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// An empty list yields no view even though getCount still reports COUNT_VALUE.
		if (dataList.isEmpty()) {
			return null;
		}

		RecommendItem item = dataList.get(position % dataList.size());

		CartoonStarViewHolder holder;

		if (convertView == null) {
			holder = new CartoonStarViewHolder();

			// Inflated without a parent, so the item layout's root layout params are not applied.
			convertView = mInflater.inflate(R.layout.item_cartoon_star_hall,
					null);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.gallery_item_imageview);

			convertView.setTag(holder);
		} else {
			holder = (CartoonStarViewHolder) convertView.getTag();
		}

		// Reapplied each bind since a recycled holder may carry an earlier item's image; the
		// picture is requested at 586 by 810 and fitted to center.
		ImageLoaderManager.instance().setScaleType(holder.imageView,
				ScalingUtils.ScaleType.FIT_CENTER);
		ImageLoaderManager.instance().setTransformEnabled(holder.imageView,
				true);
		ImageLoaderManager.instance().setSize(holder.imageView, 586, 810);
		ImageLoaderManager.instance().loadImage(holder.imageView,
				item.getPicIcon());

		return convertView;
	}

	static class CartoonStarViewHolder {
		ImageView imageView;
	}
}
