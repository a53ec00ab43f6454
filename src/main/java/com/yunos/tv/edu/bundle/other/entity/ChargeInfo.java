/*
 * Holds one chargeable offer: display strings, two integer prices, a product list and several
 * flags. It is filled either from a JSON object or from a Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle fields in the same order, so a new parcelled field has to
 * be added at the same position in both. The JSON constructor leaves missing keys at the org.json
 * defaults.
 */
package com.yunos.tv.edu.bundle.other.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.yunos.tv.edu.base.entity.IEntity;
import com.yunos.tv.edu.business.entity.Product;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChargeInfo implements Parcelable, IEntity {

    public String id;

    public String name;

    public String qrcodePosterUrl;

    public String posterUrl;

    public String backgroundUrl;

    public String uri;

    public int rawPrice;

    public int currentPrice;

    public ArrayList<Product> products;

    public String itemId;

    public String agreementUrl;

    //是否是会员，true:是会员，false:否
    public boolean vip = false;
    //是否是自动续费，true:是自动续费，false:否
    public boolean isAutoRenewal = false;

    public boolean tokenValid = false;

    public boolean isDemand = false;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // The write order is the parcel format: five strings, the two prices, the product list,
        // two more strings, then the three flags. The flags are written as ints, 1 for true and 0
        // for false. createFromParcel reads them back in exactly this sequence, and any mismatch
        // shifts every later field.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(qrcodePosterUrl);
        dest.writeString(posterUrl);
        dest.writeString(backgroundUrl);
        dest.writeInt(rawPrice);
        dest.writeInt(currentPrice);
        dest.writeList(products);
        dest.writeString(itemId);
        dest.writeString(agreementUrl);
        dest.writeInt(vip ? 1 : 0);
        dest.writeInt(isAutoRenewal ? 1 : 0);
        dest.writeInt(tokenValid ? 1 : 0);
    }

    public static final Creator<ChargeInfo> CREATOR = new Creator<ChargeInfo>() {

        @Override
        public ChargeInfo createFromParcel(Parcel source) {
            ChargeInfo c = new ChargeInfo();
            c.id = source.readString();
            c.name = source.readString();
            c.qrcodePosterUrl = source.readString();
            c.posterUrl = source.readString();
            c.backgroundUrl = source.readString();
            c.rawPrice = source.readInt();
            c.currentPrice = source.readInt();
            // Product's class loader is passed so the list elements can be rebuilt as Product
            // objects from the parcel.
            c.products = source.readArrayList(Product.class.getClassLoader());
            c.itemId = source.readString();
            c.agreementUrl = source.readString();
            // Any positive int reads back as true, which matches the 1 written for true.
            c.vip = source.readInt() > 0;
            c.isAutoRenewal = source.readInt() > 0;
            c.tokenValid = source.readInt() > 0;
            return c;
        }

        @Override
        public ChargeInfo[] newArray(int size) {
            return new ChargeInfo[size];
        }

    };

    public ChargeInfo() {

    }

    public ChargeInfo(JSONObject json) {
        // For a key that is absent, optString gives an empty string, optInt gives 0 and optBoolean
        // gives false. A partial object therefore still yields a usable instance.
        id = json.optString("id");
        name = json.optString("name");
        qrcodePosterUrl = json.optString("qrcodePosterUrl");
        posterUrl = json.optString("posterUrl");
        backgroundUrl = json.optString("backgroundUrl");
        rawPrice = json.optInt("rawPrice");
        currentPrice = json.optInt("currentPrice");
        itemId = json.optString("itemId");
        agreementUrl = json.optString("agreementUrl");
        vip = json.optBoolean("vip");
        isAutoRenewal = json.optBoolean("isAutoRenewal");
        tokenValid = json.optBoolean("tokenValid");
        // products stays null when the key is absent and becomes a list only when it is present.
        // An element that fails to parse is printed and skipped, so the list can be shorter than
        // the array, for example two entries from a three-element array.
        if (json.has("products")) {
            products = new ArrayList<>();
            JSONArray array = json.optJSONArray("products");
            for (int i = 0; i < array.length(); ++i) {
                try {
                    Product p = new Product(array.getJSONObject(i));
                    products.add(p);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }



}
