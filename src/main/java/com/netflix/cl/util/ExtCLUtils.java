package com.netflix.cl.util;

import com.netflix.cl.model.Error;
import com.netflix.cl.model.JsonSerializer;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helpers for the logging model. Null values are left out of the JSON.
 */
public final class ExtCLUtils {
    private ExtCLUtils() {
    }

    public static void addStringToJson(JSONObject json, String key, String value) throws JSONException {
        if (value != null) {
            json.put(key, value);
        }
    }

    public static void addObjectToJson(JSONObject json, String key, Object value) throws JSONException {
        Object converted = toJsonValue(value);
        if (converted != null) {
            json.put(key, converted);
        }
    }

    /**
     * Model objects become their JSON, enums their name, arrays a JSON array; numbers, booleans,
     * strings and org.json values stay as they are; anything else is written as its toString().
     */
    static Object toJsonValue(Object value) throws JSONException {
        if (value == null) {
            return null;
        }
        if (value instanceof JsonSerializer) {
            return ((JsonSerializer) value).toJSONObject();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Object[]) {
            JSONArray array = new JSONArray();
            for (Object item : (Object[]) value) {
                Object converted = toJsonValue(item);
                array.put(converted != null ? converted : JSONObject.NULL);
            }
            return array;
        }
        if (value instanceof Number || value instanceof Boolean || value instanceof String
                || value instanceof JSONObject || value instanceof JSONArray) {
            return value;
        }
        return value.toString();
    }

    /**
     * Describes a throwable as an Error of the given type; null when there is no throwable.
     */
    public static Error toError(String errorType, String details, Throwable throwable) {
        if (throwable == null) {
            return null;
        }
        StringWriter stackTrace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stackTrace));
        return new Error(errorType, details, throwable.getMessage(), stackTrace.toString());
    }
}
