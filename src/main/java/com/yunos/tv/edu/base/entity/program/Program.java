package com.yunos.tv.edu.base.entity.program;

import com.yunos.tv.edu.base.entity.IEntity;

import org.json.JSONObject;

/**
 * A program (a show) as the gateway lists it: id, name and poster address.
 */
public class Program implements IEntity {

    public String programId;
    public String name;
    public String picUrl;

    /** The program of a JSON object with the same keys; a missing key leaves its field null. */
    public static Program parseFromJson(JSONObject obj) {
        Program program = new Program();
        // The null fallback keeps a missing key null; plain optString would give an empty string
        // instead.
        program.programId = obj.optString("programId", null);
        program.name = obj.optString("name", null);
        program.picUrl = obj.optString("picUrl", null);
        return program;
    }
}
