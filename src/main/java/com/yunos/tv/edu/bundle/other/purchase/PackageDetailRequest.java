/*
 * Builds a single-format request for one package's details, identified by packageId, with the
 * response declared as BaseMtopPojo wrapping ChargeInfo. buildParams sends a flat object holding
 * system info, the package id, the current user token and two display flags both set to false.
 */
package com.yunos.tv.edu.bundle.other.purchase;

import com.google.gson.reflect.TypeToken;
import com.yunos.tv.edu.base.info.DeviceInfo;
import com.yunos.tv.edu.base.info.UserInfo;
import com.yunos.tv.edu.base.mtop.BaseMtopPojo;
import com.yunos.tv.edu.base.mtop.MtopType;
import com.yunos.tv.edu.base.mtopsdk.MtopBaseRequest;
import com.yunos.tv.edu.bundle.other.entity.ChargeInfo;

import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * 套餐详情查询
 */
public class PackageDetailRequest extends MtopBaseRequest {

    private String packageId;

    public PackageDetailRequest(String packageId) {
        super(MtopType.TYPE_DEFAULT);
        this.packageId = packageId;
        Type type = new TypeToken<BaseMtopPojo<ChargeInfo>>(){}.getType();
        setResponseType(type);
    }

    @Override
    public String getApiName() {
        return "mtop.wenyu.tvtrade.product.pkg.detail";
    }

    @Override
    public String getApiVersion() {
        return "1.0";
    }

    @Override
    public JSONObject buildParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("systemInfo", DeviceInfo.getSystemInfo().toString());
            jsonObject.put("pkgId", packageId);
            jsonObject.put("token", UserInfo.getInstance().getToken());
            jsonObject.put("onlyShowMonthPkg", false);
            jsonObject.put("showPkgRights", false);

        } catch (Exception e) {
            // A failing put is printed and the object is returned with the fields added so far, so
            // this method never returns null, unlike the two-format requests.
            e.printStackTrace();
        }

        return jsonObject;
    }
}
