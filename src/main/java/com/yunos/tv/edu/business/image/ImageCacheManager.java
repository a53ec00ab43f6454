package com.yunos.tv.edu.business.image;

/**
 * Control of the app's image loading around list scrolling. Pictures load as soon as a card binds
 * them (see {@link KImageView}); nothing is held back while a list scrolls.
 */
public class ImageCacheManager {

    /** Scrolling stopped: loading goes on for the cards now shown; nothing was held back. */
    public static void onScrollIdle() {
    }
}
