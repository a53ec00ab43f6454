/*
 * Binds a CartoonStar to the inherited program card and keeps it, so the tracking name can carry
 * the star's id.
 */
package com.yunos.tv.edu.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.yunos.tv.edu.base.entity.CartoonStar;

/**
 * A cartoon star's card: the star's picture with its name below it.
 */
public class StarCard extends ProgramCard {

    private CartoonStar star;

    public StarCard(Context context) {
        super(context);
    }

    public StarCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The star must not be null, because its name and picture URL are read at once for the
     * inherited show.
     */
    public void setData(CartoonStar star) {
        this.star = star;
        show(star.name, star.picUrl);
    }

    @Override
    public String getTrackName() {
        // Before setData the base name stands alone; with starId "7" and a base of "card" it
        // becomes "card:7".
        return super.getTrackName() + (star != null ? ":" + star.starId : "");
    }
}
