package com.yunos.tv.edu.business.manager.itemManager;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.yunos.tv.edu.bundle.other.R;
import com.yunos.tv.edu.business.entity.mtop.RecommendExtraProgram;
import com.yunos.tv.edu.business.entity.mtop.RecommendItem;
import com.yunos.tv.edu.business.image.KImageView;

/**
 * Binds a program card (layout edu_busi_child_recommend_item): its corner mark, and its focused
 * look (running title, no face mask).
 */
public class ChildDetailItemManager {

    private final Context context;

    public ChildDetailItemManager(Context context) {
        this.context = context;
    }

    /** Shows the program's corner mark in the badge, or hides the badge when it has none. */
    public void bindItemExtra(ChildDetailItemHolder holder, RecommendExtraProgram extra) {
        // The badge is hidden for a null extra or an empty mark.
        boolean marked = extra != null && !TextUtils.isEmpty(extra.mark);
        // Text is set only when the badge is a TextView. Any other badge view is just shown or
        // hidden.
        if (marked && holder.badgeView instanceof TextView) {
            ((TextView) holder.badgeView).setText(extra.mark);
        }
        // INVISIBLE keeps the badge's space, so the card layout does not shift.
        holder.badgeView.setVisibility(marked ? View.VISIBLE : View.INVISIBLE);
    }

    /** Shows the item's name, its program's poster and its corner mark. */
    public void bindItem(ChildDetailItemHolder holder, RecommendItem item) {
        // The extra is converted on every bind. The converted object is not stored back in the
        // item.
        Object parsed = RecommendItem.parseRecommendInfo(item.getType(), item.getExtra());
        RecommendExtraProgram extra = parsed instanceof RecommendExtraProgram ? (RecommendExtraProgram) parsed : null;
        // The item's own name wins over the program's shown name, as in getProgramName.
        holder.titleView.setText(item.getName() != null ? item.getName() : extra == null ? null : extra.getAbsShowName());
        // A null address clears a recycled card's old picture and drops its load still in flight.
        holder.imageView.setImageUrl(extra == null ? null : extra.getAbsPicUrl());
        bindItemExtra(holder, extra);
    }

    /** A focused card runs its title and drops the face mask; an unfocused one is dimmed. */
    public void updateItemFocus(ChildDetailItemHolder holder, boolean focused) {
        // A marquee runs only while the view is selected, so both are set from the same flag.
        holder.titleView.setEllipsize(focused ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
        holder.titleView.setSelected(focused);
        // INVISIBLE rather than GONE, so the mask keeps its place in the layout.
        holder.faceMask.setVisibility(focused ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * The views of one card.
     */
    public static class ChildDetailItemHolder {
        public final View bottomCorner;
        public final View faceMask;
        public final TextView titleView;
        public final KImageView imageView;
        public final View badgeView;

        /**
         * The views are looked up once per card root. findViewById gives null for an id missing
         * from the layout.
         */
        public ChildDetailItemHolder(View itemRoot) {
            bottomCorner = itemRoot.findViewById(R.id.item_bottom_corner);
            faceMask = itemRoot.findViewById(R.id.item_face_mask);
            titleView = (TextView) itemRoot.findViewById(R.id.item_title);
            imageView = (KImageView) itemRoot.findViewById(R.id.item_image);
            badgeView = itemRoot.findViewById(R.id.item_badge);
        }
    }
}
