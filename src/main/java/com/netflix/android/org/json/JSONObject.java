/*
 * A JSON object that works as Android's org.json.JSONObject but throws the fork's JSONException
 * and returns nested objects as the fork's type. Each override runs the base method through
 * JSONException.call, which rethrows a library exception as the fork's type. The string
 * constructor parses with the base class, then converts nested values through
 * JSONException.fields.
 */
package com.netflix.android.org.json;

import java.util.Map;

/**
 * The fork's JSON object: Android's org.json.JSONObject, with the fork's JSONException and the
 * fork's types for nested objects and arrays.
 */
public class JSONObject extends org.json.JSONObject {
    public JSONObject() {
    }

    JSONObject(Map<String, Object> fields) {
        super(fields);
    }

    public JSONObject(String json) throws JSONException {
        super(JSONException.call(() -> JSONException.fields(new org.json.JSONObject(json))));
    }

    @Override
    public Object get(String name) throws JSONException {
        return JSONException.call(() -> super.get(name));
    }

    @Override
    public String getString(String name) throws JSONException {
        return JSONException.call(() -> super.getString(name));
    }

    @Override
    public JSONObject getJSONObject(String name) throws JSONException {
        // A nested value already of the fork's type comes back unchanged. A plain org.json object,
        // such as one stored with put, comes back as a new fork copy, so edits to it do not reach
        // this object.
        return JSONException.call(() -> (JSONObject) JSONException.fork(super.getJSONObject(name)));
    }

    @Override
    public JSONObject put(String name, Object value) throws JSONException {
        JSONException.call(() -> super.put(name, value));
        // Returns this, not the base result, so chained calls keep the fork's type.
        return this;
    }

    @Override
    public JSONObject put(String name, long value) throws JSONException {
        JSONException.call(() -> super.put(name, value));
        return this;
    }

    @Override
    public JSONObject put(String name, int value) throws JSONException {
        JSONException.call(() -> super.put(name, value));
        return this;
    }

    @Override
    public JSONObject put(String name, boolean value) throws JSONException {
        JSONException.call(() -> super.put(name, value));
        return this;
    }
}
