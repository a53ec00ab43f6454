/*
 * Builds the list card for each bought package by creating views through the shared
 * BoughtPresenter and letting it bind the name, the formatted remaining days and the picture. The
 * adapter then tags the card content with a PackageTag and the renew button with a RenewTag, both
 * inner objects of the presenter. It passes both views back to the presenter for setup, so the
 * presenter's listeners can read the tags.
 */
package com.yunos.tv.edu.bundle.other.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.yunos.tv.edu.ui.app.widget.FocusButton;
import com.yunos.tv.edu.ui.app.widget.LinearLayout;
import com.yunos.tv.edu.ui.app.widget.focus.DrawableSelector;
import android.view.LayoutInflater;
import com.yunos.tv.edu.adapter.EduBaseAdapter;
import com.yunos.tv.edu.bundle.other.R;
import com.yunos.tv.edu.bundle.other.presenter.BoughtPresenter;
import com.yunos.tv.edu.bundle.other.entity.BoughtPackage;
import com.yunos.tv.edu.base.utils.ResourceUtils;

public class BoughtPackageAdapter extends EduBaseAdapter<BoughtPackage> {
	protected static final String TAG = "BoughtPackageAdapter";
	protected BoughtPresenter itemManager;

	boolean isFirst = true;
	private LayoutInflater mStyleInflater = null;

	public BoughtPackageAdapter(Context context, BoughtPresenter itemManager, LayoutInflater mStyleInflater) {
		super(context);
		this.itemManager = itemManager;
		this.mStyleInflater = mStyleInflater;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		// Positions outside the data range and null items produce a null view.
		if (0 <= position && position < getCount()) {
			BoughtPackage data = (BoughtPackage) getItem(position);
			if (data == null) {
				view = null;
			} else {
				view = convertView;
				if (view == null) {
					// A view is created only when none is recycled; recycled views are still
					// rebound and re-tagged below.
					view = itemManager.createItemView(parent, R.layout.item_bought_paypkg, null, mStyleInflater);
				}
				if (view == null) {
					view = null;
				} else {

					itemManager.bindItem(position, view, data.getName(), itemManager.formatLeftDays(data.getLeftDays()), data.getPicUrl());

					// 初始化实例对象	
					final FocusButton renewButton = (FocusButton) view.findViewById(R.id.renew_button);
					// This GONE is overridden further down: every bound item ends with the button
					// INVISIBLE, keeping its layout space.
					renewButton.setVisibility(View.GONE);
					View contentView = view.findViewById(R.id.pay_pkg_card_content);
					// The item layout's root must be the custom LinearLayout for this cast and for
					// the selection listener.
					final LinearLayout rootView = (LinearLayout) view;
					rootView.setAutoSearch(false);
					// The root's existing tag must be a RecentlyUsedAdapter.ViewHolder or null, or
					// this cast throws.
					BoughtPresenter.PackageTag packageTag = itemManager.new PackageTag(
							(RecentlyUsedAdapter.ViewHolder) view.getTag());
					packageTag.bizType = data.getBizType();
					packageTag.extra = data.getExtra();
					packageTag.position = position;
					packageTag.id = data.getId();
					packageTag.name = data.getName();
					contentView.setTag(packageTag);

					// 续费的id和name
					BoughtPresenter.RenewTag renewTag = itemManager.new RenewTag();
					renewTag.id = data.getId();
					renewTag.name = data.getName();
					renewTag.leftDays = data.getLeftDays();

					rootView.setOnItemSelectedListener(itemManager.itemSelectedListener);
					renewButton.setTag(renewTag);
					renewButton.setVisibility(View.INVISIBLE);

					DrawableSelector drawableSelector = new DrawableSelector(ResourceUtils.getDrawable(R.drawable.renew_button_focus));
					renewButton.setCustomSelector(drawableSelector);

					itemManager.setupContentView(contentView);
					itemManager.setupRenewButton(renewButton);
				}
			}
		}
		return view;
	}

	/**
	 * 是否需要展示续费图标
	 * 
	 * @param leftDays
	 *            剩余天数
	 * 
	 */
	protected boolean isRenewButtonShouldShow(int leftDays) {
		// Returns true for any number of days.
		return true;
	}

}
