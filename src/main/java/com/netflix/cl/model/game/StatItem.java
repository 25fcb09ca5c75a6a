/*
 * An immutable stat entry made of three strings, written to JSON on top of whatever the Data base
 * class writes. Callers only read it through its getters or toJSONObject.
 */
package com.netflix.cl.model.game;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class StatItem extends Data {
    private final String name;
    private final String category;
    private final String value;

    public StatItem(String name, String category, String value) {
        this.name = name;
        this.category = category;
        this.value = value;
    }

    public String getName() {
        return this.name;
    }

    public String getCategory() {
        return this.category;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Each field goes through addStringToJson, which skips nulls. A null name, category or value
     * leaves its key out of the JSON instead of writing null.
     */
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "name", this.name);
        ExtCLUtils.addStringToJson(json, "category", this.category);
        ExtCLUtils.addStringToJson(json, "value", this.value);
        return json;
    }
}
