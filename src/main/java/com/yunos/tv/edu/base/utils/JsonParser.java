/*
 * Thin wrappers over fastjson that turn an object into JSON text and JSON text into an instance of
 * a class.
 */
package com.yunos.tv.edu.base.utils;

import com.alibaba.fastjson.JSON;

/**
 * JSON to objects and back.
 */
public class JsonParser {

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return JSON.parseObject(json, type);
    }
}
