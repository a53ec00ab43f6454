/*
 * Builds the list card for each bought program through the shared BoughtPresenter. The item's
 * extra data is taken as a RecommendExtraProgram, converting it via JSON when needed, for the
 * title and poster. The remaining minutes are formatted into a "left N hours M minutes"
 * description with the string resources.
 */
package com.yunos.tv.edu.bundle.other.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import android.view.LayoutInflater;
import com.yunos.tv.edu.adapter.EduBaseAdapter;
import com.yunos.tv.edu.bundle.other.R;
import com.yunos.tv.edu.bundle.other.presenter.BoughtPresenter;
import com.yunos.tv.edu.bundle.other.entity.BoughtProgram;
import com.yunos.tv.edu.business.entity.mtop.RecommendExtraProgram;
import com.yunos.tv.edu.base.utils.JsonParser;

public class BoughtProgramAdapter extends EduBaseAdapter<BoughtProgram> {
	BoughtPresenter itemManager;

	private static final String TAG = "BoughtProgramAdapter";

	private LayoutInflater mStyleInflater = null;

	public BoughtProgramAdapter(Context context, BoughtPresenter itemManager, LayoutInflater mStyleInflater) {
		super(context);
		this.itemManager = itemManager;
		this.mStyleInflater = mStyleInflater;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		// Positions outside the data range and null items produce a null view.
		if (0 <= position && position < getCount()) {
			BoughtProgram data = (BoughtProgram) getItem(position);
			if (data == null) {
				view = null;
			} else {
				RecommendExtraProgram extraProgram = null;

				// 解析课程的数据
				if (data.getExtra() instanceof RecommendExtraProgram) {
					extraProgram = (RecommendExtraProgram) data.getExtra();
				} else {
					// Extras that are not already the program type are re-encoded and decoded into
					// it; a failure leaves extraProgram null.
					try {
						extraProgram = JsonParser.fromJson(JsonParser.toJson(data.getExtra()),
								RecommendExtraProgram.class);
					} catch (Exception e) {
						extraProgram = null;
					}
				}

				view = convertView;
				if (view == null) {
					// The parsed program is passed only when a new view is created; recycled views
					// skip this call.
					view = itemManager.createItemView(parent, R.layout.child_item_video_recent, extraProgram, mStyleInflater);
				}
				if (view == null) {
					view = null;
				} else {
					// extraProgram is null if conversion failed: the card then shows no title or poster.
					itemManager.bindItem(position, view, extraProgram == null ? null : extraProgram.getAbsShowName(), getDesc(data.getLeftMinutes()), extraProgram == null ? null : extraProgram.getAbsPicUrl());
				}
			}
		}
		return view;
	}


	/**
	 * Splits minutes into hours and remainder. Example: 135 gives the left prefix + "2" + hour
	 * unit + "15" + minute unit, and 60 gives prefix + "1" + hour unit with no minutes part. Zero
	 * or negative input gives "", since -5 splits into 0 and -5.
	 */
	public String getDesc(int min){
		String result="";
		int hour = min/60;
		min =min%60;

		if(hour>0 || min>0){
			result = mContext.getResources().getString(R.string.left);
		}
		if(hour>0){
			result= result+String.valueOf(hour) + mContext.getResources().getString(R.string.hour_uint);
		}
		if(min>0){
			result= result+String.valueOf(min) + mContext.getResources().getString(R.string.minute_uint);
		}
		return result;
	}
}
