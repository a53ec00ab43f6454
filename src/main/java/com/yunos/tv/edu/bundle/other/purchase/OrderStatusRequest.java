/*
 * Builds the request that polls an order's status by session id, in one of two wire formats fixed
 * by youkuMode at construction. The flag picks the MtopType handed to the base class, the API name
 * returned by getApiName and the parameter layout built by buildParams. The response is declared
 * to decode as BaseMtopPojo wrapping an OrderPurchase. In youkuMode the session id and the common
 * device and app fields are serialized to a string nested under a single "req" key; otherwise a
 * flat object carrying only session_id is sent.
 */
package com.yunos.tv.edu.bundle.other.purchase;

import com.google.gson.reflect.TypeToken;
import com.yunos.tv.edu.base.info.DeviceInfo;
import com.yunos.tv.edu.base.info.LicenseInfo;
import com.yunos.tv.edu.base.mtop.BaseMtopPojo;
import com.yunos.tv.edu.base.mtop.MtopType;
import com.yunos.tv.edu.base.mtopsdk.MtopBaseRequest;
import com.yunos.tv.edu.base.utils.AppUtils;
import com.yunos.tv.edu.business.entity.OrderPurchase;
import com.yunos.tv.player.utils.DeviceUtils;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.json.JSONObject;

public class OrderStatusRequest extends MtopBaseRequest {

    /**
     * Both API names are public and non-final, and getApiName reads them on every call, so
     * reassigning one changes the name for later requests.
     */
    public static String youkuApiName = "mtop.alidme.xtop.tv.order.status.get";
    public static String defaultApiName = "mtop.tvtrade.orderservice.pollqrcode";
    private String sessionId;
    private boolean youkuMode;

    public OrderStatusRequest(boolean youkuMode, String sessionId) {
        super(youkuMode ? MtopType.TYPE_YOUKU : MtopType.TYPE_DEFAULT);
        this.youkuMode = youkuMode;
        this.sessionId = sessionId;
        // The anonymous TypeToken subclass keeps the generic argument, so the declared type is
        // BaseMtopPojo of OrderPurchase rather than the erased raw type.
        Type type = new TypeToken<BaseMtopPojo<OrderPurchase>>() {}.getType();
        setResponseType(type);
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
            JSONObject jsonObject = new JSONObject();
            if (youkuMode) {
                jsonObject.put("sessionId", sessionId);

                // Passing null adds no extra attributes, so the attributes string holds only the
                // license.
                addCommonParams(jsonObject, null);

                result = new JSONObject();
                // The inner object travels as a JSON string, not as a nested object, e.g.
                // {"req":"{\"sessionId\":\"s1\",...}"}.
                result.put("req", jsonObject.toString());
            } else {
                jsonObject.put("session_id", sessionId);
                result = jsonObject;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failing put here returns null. Errors inside addCommonParams are caught there, so
            // they leave a partly filled object instead.
            result = null;
        }

        return result;
    }

    /**
     * Fills jsonObject in place with fixed device, channel and app fields, then adds "attributes"
     * as a JSON string made of the license plus each arrtMap entry; a map key named license
     * replaces it. Exceptions are printed and swallowed, so fields put before the failure stay and
     * later ones are missing.
     */
    public void addCommonParams(JSONObject jsonObject, Map<String, String> arrtMap) {
        try {
            jsonObject.put("biz", "cibn");
            // The channel is the license with a tv@ prefix, e.g. license L1 gives tv@L1.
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
