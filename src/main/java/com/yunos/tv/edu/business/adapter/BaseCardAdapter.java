package com.yunos.tv.edu.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter of a list of cards. It keeps the caller's list itself, so changes the caller makes to
 * it show after notifyDataSetChanged.
 */
public abstract class BaseCardAdapter<T> extends BaseAdapter {

    /**
     * For the subclasses, which inflate their item views with it.
     */
    protected LayoutInflater mInflater;
    private List<T> items;

    public BaseCardAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // With no list set, the adapter is empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        // Throws for a position outside the list, or when no list was set.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids move when items are added or removed.
        return position;
    }
}
