/*
 * Models an on-demand offer: a program's ids, prices and usable hours plus ChargeInfo entries read
 * from "pkgs", filled by the JSON constructor. The no-argument constructor leaves every field at
 * its default.
 */
package com.yunos.tv.edu.bundle.other.entity;

import com.yunos.tv.edu.base.entity.program.Program;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Demand implements Serializable {
    public int playType = 0; // 播放模式
    public String albumId;
    public String itemId;
    public String picUrl; // 节目图片
    public String name; // 节目名称
    public int rawPrice; // 原价
    public int currentPrice; // 现价
    public int hours; // 使用时长（小时）

    /**
     * Starts empty, so it is never null, even when the JSON has no pkgs or every entry fails.
     */
    public ArrayList<ChargeInfo> chargeInfos = new ArrayList<>();
    public Program program; // 视频信息

    /**
     * Missing keys under onDemand fall back to org.json defaults: empty strings for the ids and 0
     * for prices and hours. picUrl, name and playType are never filled here.
     */
    public Demand(JSONObject obj) {
        if (obj.has("onDemand")) {
            JSONObject demandObj = obj.optJSONObject("onDemand");
            albumId = demandObj.optString("albumId");
            itemId = demandObj.optString("itemId");
            rawPrice = demandObj.optInt("rawPrice");
            hours = demandObj.optInt("hours");
            currentPrice = demandObj.optInt("currentPrice");

            if (demandObj.has("program")) {
                JSONObject programObj = demandObj.optJSONObject("program");
                if (programObj != null) {
                    program = new Program();
                    program = Program.parseFromJson(programObj);
                }
            }
        }
        if (obj.has("pkgs")) {
            JSONArray pkgArr = obj.optJSONArray("pkgs");
            for (int i = 0; i < pkgArr.length(); i++) {
                // A failing entry is logged and skipped, so the later entries are still added.
                try {
                    ChargeInfo chargeInfo = new ChargeInfo(pkgArr.getJSONObject(i));
                    chargeInfos.add(chargeInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    public Demand() {
    }
}
