package com.yunos.tv.edu.base.info;

import com.youku.passport.PassportManager;

/**
 * The signed-in account, as the sign-in SDK knows it.
 */
public class UserInfo {

    private static final UserInfo INSTANCE = new UserInfo();

    public static UserInfo getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return PassportManager.getInstance().isLogin();
    }

    public String getSToken() {
        return PassportManager.getInstance().getSToken();
    }

    public String getToken() {
        return PassportManager.getInstance().getToken();
    }

    public String getAvatar() {
        return PassportManager.getInstance().getAvatar();
    }

    public String getNickName() {
        return PassportManager.getInstance().getNickname();
    }

    public String getYtid() {
        return PassportManager.getInstance().getYtid();
    }
}
