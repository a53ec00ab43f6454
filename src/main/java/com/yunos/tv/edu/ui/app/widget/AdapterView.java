package com.yunos.tv.edu.ui.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.Adapter;

/**
 * A view group whose item views come from an Adapter, with one selected item and item clicks.
 */
public abstract class AdapterView<T extends Adapter> extends android.view.ViewGroup {

    /** Told when an item is clicked (remote OK/Enter on the selected item, or a forwarded touch). */
    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    /** Told when the selected item changes. */
    public interface OnItemSelectedListener {
        void onItemSelected(AdapterView<?> parent, View view, int position, long id);

        void onNothingSelected(AdapterView<?> parent);
    }

    /**
     * Package-private so subclasses in this package can read it directly. While it is null,
     * performItemClick returns false and plays no sound.
     */
    OnItemClickListener onItemClickListener;

    public AdapterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract T getAdapter();

    public abstract void setAdapter(T adapter);

    /** The view of the selected item, or null when it has none or it is not laid out. */
    public abstract View getSelectedView();

    /** Position of the selected item, -1 when none. */
    public abstract int getSelectedItemPosition();

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Calls the item click listener; false when none is set. */
    public boolean performItemClick(View view, int position, long id) {
        if (onItemClickListener == null) {
            return false;
        }
        // The click sound plays only when a listener exists, and before the listener runs, so it
        // still plays if the listener leaves the page.
        playSoundEffect(SoundEffectConstants.CLICK);
        onItemClickListener.onItemClick(this, view, position, id);
        return true;
    }
}
