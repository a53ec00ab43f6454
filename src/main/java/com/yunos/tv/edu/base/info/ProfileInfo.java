/*
 * Reads the child's profile from the private "profile" preferences on each call; nothing is cached
 * but gender.
 */
package com.yunos.tv.edu.base.info;

import android.content.Context;
import android.content.SharedPreferences;

import com.yunos.tv.edu.base.utils.AppUtils;

/**
 * The child's profile (age and gender) as kept on the device.
 */
public class ProfileInfo {

    private static final ProfileInfo INSTANCE = new ProfileInfo();

    public String gender;

    public static ProfileInfo getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppUtils.getApplication().getSharedPreferences("profile", Context.MODE_PRIVATE);
    }

    /**
     * Also reloads gender into its field; the profile counts as present only when an age is
     * stored.
     */
    public boolean hasProfile() {
        gender = prefs().getString("gender", null);
        return prefs().contains("age");
    }

    public int getAge() {
        return prefs().getInt("age", 0);
    }
}
