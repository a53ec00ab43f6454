package com.yunos.tv.edu.config;

/**
 * Look of the pages: how much a focused grid item grows.
 */
public class UiConfig {
    /**
     * 1.1 makes a focused item 10 % larger. It is not final, so it can be changed at run time.
     */
    public static float ITEM_SCALE = 1.1f;
}
