package com.yunos.tv.edu.bundle.other.adapter;

import android.view.View;
import android.widget.TextView;

import com.yunos.tv.edu.bundle.other.R;
import com.yunos.tv.edu.business.image.KImageView;

/**
 * Card holders of the recently used / bought lists.
 */
public class RecentlyUsedAdapter {

    /** The views of one card: title, description and poster; kept as the card's tag. */
    public static class ViewHolder {
        public final TextView title;
        public final TextView desc;
        public final KImageView poster;

        /**
         * The card layout must hold all three ids. A missing id leaves its field null, since
         * findViewById returns null when nothing matches.
         */
        public ViewHolder(View card) {
            title = (TextView) card.findViewById(R.id.pay_pkg_name);
            desc = (TextView) card.findViewById(R.id.pay_pkg_left_days);
            poster = (KImageView) card.findViewById(R.id.pay_pkg_poster);
        }
    }
}
