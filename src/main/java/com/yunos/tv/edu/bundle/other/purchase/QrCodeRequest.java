/*
 * Builds a QR code generation request for a content string, with an optional size and logo, in one
 * of two formats picked by youkuMode, which also selects the MtopType and the API name. The
 * response is declared as BaseMtopPojo of Object. Both formats send content and bizCode "common",
 * plus size and logo only when given. youkuMode also adds the token and license, replaces content
 * with its CipherUtils-encoded form, puts session tokens into attributes for logged-in users, adds
 * the common device fields and wraps everything as a string under "req".
 */
package com.yunos.tv.edu.bundle.other.purchase;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.yunos.tv.edu.base.info.DeviceInfo;
import com.yunos.tv.edu.base.info.LicenseInfo;
import com.yunos.tv.edu.base.info.UserInfo;
import com.yunos.tv.edu.base.mtop.BaseMtopPojo;
import com.yunos.tv.edu.base.mtop.MtopType;
import com.yunos.tv.edu.base.mtopsdk.MtopBaseRequest;
import com.yunos.tv.edu.base.utils.AppUtils;
import com.yunos.tv.edu.base.utils.CipherUtils;
import com.yunos.tv.player.utils.DeviceUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.json.JSONObject;

/**
 * 二维码生产
 */
public class QrCodeRequest extends MtopBaseRequest {

    public static String youkuApiName = "mtop.alidme.xtop.url.qrcode.get";
    public static String defaultApiName = "mtop.wenyu.tvtrade.qrcode.generate";
    private String TAG = "YouKuQrCodeRequest";

    private String content;
    /**
     * Values of zero or less are left out of the request.
     */
    private int size;
    private boolean youkuMode;
    /**
     * A null or empty logo leaves the logo field out.
     */
    private String logo;

    public QrCodeRequest(boolean youkuMode, String content, int size, String logo) {
        super(youkuMode ? MtopType.TYPE_YOUKU : MtopType.TYPE_DEFAULT);
        this.youkuMode = youkuMode;
        this.content = content;
        this.size = size;
        this.logo = logo;
        Type type = new TypeToken<BaseMtopPojo<Object>>() {}.getType();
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
            // E.g. size 0 sends no size key, while size 300 sends "size":300.
            if (size > 0) {
                jsonObject.put("size", size);
            }
            if (!TextUtils.isEmpty(logo)) {
                jsonObject.put("logo", logo);
            }
            // The plain content is put first. In youkuMode a later put under the same key replaces
            // it with the encoded text when content is non-empty.
            jsonObject.put("content", content);
            jsonObject.put("bizCode", "common");// 业务类型
            if (youkuMode) {
                jsonObject.put("token", UserInfo.getInstance().getToken());
                jsonObject.put("license", LicenseInfo.getLicense());

                // Empty or null content keeps the plain value set above and skips getBytes, which
                // would throw on null.
                if (!TextUtils.isEmpty(content)) {
                    jsonObject.put("content",
                            new String(CipherUtils.encode(content.getBytes("UTF-8")), "UTF-8"));
                }

                // The map stays null for logged-out users, so attributes then hold only the
                // license. Logged-in users add ptoken as an empty string and stoken from UserInfo.
                Map<String, String> attrMap = null;

                if (UserInfo.getInstance().isLogin()) {
                    attrMap = new HashMap<String, String>();
                    attrMap.put("ptoken", "");
                    attrMap.put("stoken", UserInfo.getInstance().getSToken());
                }
                addCommonParams(jsonObject, attrMap);

                result = new JSONObject();
                result.put("req", jsonObject.toString());
            } else {
                result = jsonObject;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure here, including the encoding step, returns null instead of a partial
            // request.
            result = null;
        }

        return result;
    }

    /**
     * Writes the common device, channel and app fields into jsonObject and serializes the
     * attributes (the license plus any arrtMap entries) to a string. Errors are printed and
     * swallowed, so a failure leaves later fields unset.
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
