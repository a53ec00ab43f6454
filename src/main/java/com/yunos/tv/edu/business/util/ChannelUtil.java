package com.yunos.tv.edu.business.util;

/**
 * Sales channels: a VIP channel ("vip", "vip_...") bills through the VIP trade system.
 */
public class ChannelUtil {

    public static boolean isVipChannel(String channel) {
        // "VIP" and "Vip_x" match, "vipx" does not. Case is ignored.
        return channel != null && (channel.equalsIgnoreCase("vip") || channel.toLowerCase().startsWith("vip_"));
    }
}
