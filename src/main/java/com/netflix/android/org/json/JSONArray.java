package com.netflix.android.org.json;

import java.util.Collection;

/**
 * The fork's JSON array: Android's org.json.JSONArray, with the fork's JSONException.
 */
public class JSONArray extends org.json.JSONArray {
    public JSONArray() {
    }

    JSONArray(Collection<?> items) {
        super(items);
    }

    @Override
    public Object get(int index) throws JSONException {
        return JSONException.call(() -> super.get(index));
    }
}
