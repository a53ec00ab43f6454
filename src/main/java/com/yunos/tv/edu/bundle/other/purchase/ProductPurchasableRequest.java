/*
 * Builds the query for whether a product can be bought, in one of two formats chosen by youkuMode
 * at construction, which also picks the MtopType and the API name. buildParams maps every product
 * type other than "5" to "2", then puts the token, the product id and that type. youkuMode adds
 * license, loadGroupUrl and the common device fields and wraps the result as a string under "req".
 * The other mode adds system info and sends the object flat. The constructor sets no response
 * type.
 */
package com.yunos.tv.edu.bundle.other.purchase;

import com.yunos.tv.edu.base.info.DeviceInfo;
import com.yunos.tv.edu.base.info.LicenseInfo;
import com.yunos.tv.edu.base.info.UserInfo;
import com.yunos.tv.edu.base.mtop.MtopType;
import com.yunos.tv.edu.base.mtopsdk.MtopBaseRequest;
import com.yunos.tv.edu.base.utils.AppUtils;
import com.yunos.tv.player.utils.DeviceUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.json.JSONObject;

/**
 * 是否可购买查询
 */
public class ProductPurchasableRequest extends MtopBaseRequest {

    public static String youkuApiName = "mtop.alidme.xtop.tv.product.purchasable.get";
    public static String defaultApiName = "mtop.wenyu.tvtrade.product.getProductPurchaseInfoDTO";
    private String TAG = "YouKuPurchasableRequest";

    private String type;
    private String pkgId;
    private boolean youkuMode;
    /**
     * Sent only in youkuMode; the flat format leaves it out.
     */
    private boolean loadGroupUrl;

    public ProductPurchasableRequest(boolean youkuMode, String type, String pkgId,
            boolean loadGroupUrl) {
        super(youkuMode ? MtopType.TYPE_YOUKU : MtopType.TYPE_DEFAULT);
        this.youkuMode = youkuMode;
        this.type = type;
        this.pkgId = pkgId;
        this.loadGroupUrl = loadGroupUrl;
    }

    @Override
    public String getApiName() {
        return youkuMode ? youkuApiName : defaultApiName;
    }

    @Override
    public String getApiVersion() {
        return "1.0";
    }

    @Override
    public JSONObject buildParams() {
        JSONObject result = null;
        try {
            String productType = type;
            // Only "5" passes through unchanged; any other value, null included, becomes "2", e.g.
            // type "3" sends productType "2".
            if (!"5".equals(type)) {
                productType = "2";
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", UserInfo.getInstance().getToken());
            jsonObject.put("productId", pkgId);
            jsonObject.put("productType", productType);
            if (youkuMode) {
                jsonObject.put("license", LicenseInfo.getLicense());
                jsonObject.put("loadGroupUrl", loadGroupUrl);

                // Null means the attributes string carries only the license; none of these common
                // keys clash with the ones put above.
                addCommonParams(jsonObject, null);

                result = new JSONObject();
                result.put("req", jsonObject.toString());
            } else {
                jsonObject.put("systemInfo", DeviceInfo.getSystemInfo().toString());
                result = jsonObject;
            }

        } catch (Exception e) {
            e.printStackTrace();
            // A failure in this method returns null rather than a partial object; failures inside
            // addCommonParams are swallowed there instead.
            result = null;
        }

        return result;
    }

    /**
     * Adds the same common fields as the other two-format requests: it writes into jsonObject in
     * place, stores attributes as a JSON string of the license plus any arrtMap entries, and
     * prints and swallows exceptions, which can leave later fields unset.
     */
    public void addCommonParams(JSONObject jsonObject, Map<String, String> arrtMap) {
        try {
            jsonObject.put("biz", "cibn");
            jsonObject.put("channel", "tv@" + LicenseInfo.getLicense());
            jsonObject.put("deviceId", DeviceInfo.getUUID());
            jsonObject.put("deviceVersion", DeviceUtils.getDeviceName());
            jsonObject.put("appName", AppUtils.getApplication().getPackageName());
            jsonObject.put("vipVersion", "1.0.1");

            // 附加属性列表 attributes
            JSONObject attributes = new JSONObject();
            attributes.put("license", LicenseInfo.getLicense());

            if (arrtMap != null && !arrtMap.isEmpty()) {
                Set<Entry<String, String>> set = arrtMap.entrySet();
                Iterator<Entry<String, String>> iter = set.iterator();
                while (iter.hasNext()) {
                    Entry<String, String> entry = (Entry<String, String>) iter.next();
                    attributes.put(entry.getKey(), entry.getValue());
                }
            }

            jsonObject.put("attributes", attributes.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
