/*
 * Answers count, item and id from one held list; subclasses make the views.
 */
package com.yunos.tv.edu.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a data list; subclasses make the item views.
 */
public abstract class EduBaseAdapter<T> extends BaseAdapter {
    protected Context mContext;
    private List<T> dataList = new ArrayList<T>();

    public EduBaseAdapter(Context context) {
        mContext = context;
    }

    public void setDataList(List<T> dataList) {
        // Null becomes a new empty list, so getCount and getItem never read null; a non-null list
        // is kept as given, not copied.
        this.dataList = dataList == null ? new ArrayList<T>() : dataList;
    }

    public List<T> getDataList() {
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
        // The id is the position itself.
        return position;
    }
}
