/*
 * Carries whether the user holds a purchased right and whether the token is valid. It is built
 * from JSON or passed between Android components as a Parcelable.
 */
package com.yunos.tv.edu.bundle.other.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * @brief 用户是否开通相应权益信息
 */
public class Purchase implements Parcelable{
    public boolean isPurchased; // 是否购买为true
    /**
     * Defaults to true both here and when the JSON lacks tokenValid, so only an explicit false
     * marks the token invalid.
     */
    public boolean tokenValid=true;

    public Purchase(){

    }

    public Purchase(JSONObject jsonObject){
        isPurchased = jsonObject.optBoolean("isPurchased");
        tokenValid = jsonObject.optBoolean("tokenValid",true);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Each boolean is written as an int, in this order; createFromParcel must read them back in
     * the same order.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(isPurchased ? 1 : 0);
        out.writeInt(tokenValid ? 1 : 0);
    }

    public static Parcelable.Creator<Purchase> CREATOR = new Parcelable.Creator<Purchase>() {
        public Purchase createFromParcel(Parcel in) {
            Purchase purchase = new Purchase();
            purchase.isPurchased = in.readInt() > 0;
            purchase.tokenValid = in.readInt() > 0;
            return purchase;
        }

        public Purchase[] newArray(int size) {
            return new Purchase[size];
        }
    };
}
