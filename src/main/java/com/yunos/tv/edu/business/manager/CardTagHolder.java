package com.yunos.tv.edu.business.manager;

/**
 * The tags that card item views carry, so that a list helper can reach the card behind a view.
 */
public class CardTagHolder {

    /** A card whose focus picture can flip over. */
    public interface FlipCard {
        void onFocusFlip();
    }

    /** The tag of an item view: the card it shows. */
    public static class ItemTag {
        /**
         * The card behind the view, so a helper can flip it without knowing its class.
         */
        public FlipCard card;
    }
}
