package com.yunos.tv.edu;

/**
 * Settings of the app's build: whether pages show the version line (build setting
 * edu.showVersion), and the distribution channel.
 */
public final class BuildConfig {

    /** The distribution channels of the app. */
    public enum Channel {
        YUNOS
    }

    /** A debug build logs more (build setting edu.debug). */
    public static final boolean DEBUG = Boolean.getBoolean("edu.debug");

    public static boolean showVersion = Boolean.getBoolean("edu.showVersion");

    public static final Channel channel = Channel.YUNOS;
}
