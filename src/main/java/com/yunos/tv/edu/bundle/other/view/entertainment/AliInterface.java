package com.yunos.tv.edu.bundle.other.view.entertainment;

import android.graphics.Rect;
import android.view.View;

/**
 * Callback interfaces shared by the Ali list views.
 */
public interface AliInterface {

    /** A list that can name the view of its selected item. */
    interface GetSelectedItemView {
        View getSelectedItemView();
    }

    /** Told where the focus frame goes when the focused item changes. */
    interface OnItemFocusChangeListener {
        /**
         * Called with the newly focused child and the frame its focus highlight should take.
         */
        void onItemFocusChangeListener(View child, Rect frame);
    }
}
