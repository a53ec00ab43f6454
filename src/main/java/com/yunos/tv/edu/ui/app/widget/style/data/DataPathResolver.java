package com.yunos.tv.edu.ui.app.widget.style.data;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/**
 * Walks a dotted data path ("extra.program.0.name") into bound data: map keys, JSON object keys,
 * list/array/JSON array indexes and object fields.
 */
public final class DataPathResolver {
    /** Kinds of data a path names: none (no path), an object's member, an item of a list. */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_MEMBER = 1;
    public static final int TYPE_ITEM = 2;

    private DataPathResolver() {
    }

    /** The kind of data the path names, from its last step. */
    public static int getDataType(String path) {
        // A null or empty path names no data.
        if (path == null || path.length() == 0) {
            return TYPE_NONE;
        }
        // Only the last step decides: "extra.program.0" is TYPE_ITEM, "extra.program" is
        // TYPE_MEMBER, and "name" is judged whole.
        return path.substring(path.lastIndexOf('.') + 1).matches("\\d+") ? TYPE_ITEM : TYPE_MEMBER;
    }

    /** The object at path inside data, or null when a step is missing. */
    public static Object resolve(Object data, String path) {
        if (path == null) {
            return data;
        }
        Object current = data;
        // split drops trailing empty steps, so "a.b." walks like "a.b". An empty step inside the
        // path, as in "a..b" or ".a", ends the walk at the value reached so far.
        for (String step : path.split("\\.")) {
            if (current == null || step.isEmpty()) {
                return current;
            }
            current = step(current, step);
        }
        return current;
    }

    private static Object step(Object data, String key) {
        // Maps and JSON objects take every step as a key, even an all-digit one, so "0" looks up
        // key "0".
        if (data instanceof Map) {
            return ((Map<?, ?>) data).get(key);
        }
        if (data instanceof JSONObject) {
            return ((JSONObject) data).opt(key);
        }
        boolean index = key.matches("\\d+");
        if (data instanceof List) {
            List<?> list = (List<?>) data;
            // An index past the end, or a non-numeric step, gives null instead of throwing.
            return index && Integer.parseInt(key) < list.size() ? list.get(Integer.parseInt(key)) : null;
        }
        if (data instanceof JSONArray) {
            return index ? ((JSONArray) data).opt(Integer.parseInt(key)) : null;
        }
        if (data.getClass().isArray()) {
            return index && Integer.parseInt(key) < Array.getLength(data) ? Array.get(data, Integer.parseInt(key)) : null;
        }
        // The search runs from the runtime class up through its superclasses, so a subclass field
        // hides a same-named field above it. setAccessible lets private fields be read.
        for (Class<?> type = data.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(key);
                field.setAccessible(true);
                return field.get(data);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
