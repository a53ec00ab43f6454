/*
 * Builds the request asking whether subjects were purchased, in one of two formats chosen by
 * youkuMode, which also picks the MtopType and the API name. The response is declared as
 * BaseMtopPojo of Object. Both formats carry the same token, license and subjectIds fields.
 * youkuMode differs only by nesting them as a JSON string under "req", and unlike the other
 * two-format requests it adds no common device fields.
 */
package com.yunos.tv.edu.bundle.other.purchase;

import com.google.gson.reflect.TypeToken;
import com.yunos.tv.edu.base.info.LicenseInfo;
import com.yunos.tv.edu.base.info.UserInfo;
import com.yunos.tv.edu.base.mtop.BaseMtopPojo;
import com.yunos.tv.edu.base.mtop.MtopType;
import com.yunos.tv.edu.base.mtopsdk.MtopBaseRequest;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class SubjectPurchasedRequest extends MtopBaseRequest {

    public static String youkuApiName = "mtop.alidme.xtop.tv.subject.isProgramPurchased";
    public static String defaultApiName = "tvtrade.subject.isProgramPurchased";
    /**
     * Sent as one string without parsing, so the caller decides how several ids are joined.
     */
    private String subjectIds;
    private boolean youkuMode;

    public SubjectPurchasedRequest(boolean youkuMode, String subjectIds) {
        super(youkuMode ? MtopType.TYPE_YOUKU : MtopType.TYPE_DEFAULT);
        this.youkuMode = youkuMode;
        this.subjectIds = subjectIds;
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
            jsonObject.put("token", UserInfo.getInstance().getToken());
            jsonObject.put("license", LicenseInfo.getLicense());
            jsonObject.put("subjectIds", subjectIds);

            // Only the wrapping depends on the mode; the inner fields are identical in both
            // branches.
            if (youkuMode) {
                result = new JSONObject();
                result.put("req", jsonObject.toString());
            } else {
                result = jsonObject;
            }

        } catch (Exception e) {
            e.printStackTrace();
            // A failed put returns null, so callers must handle a missing parameter object.
            result = null;
        }

        return result;
    }

}
