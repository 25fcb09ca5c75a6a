package com.netflix.cl.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the logging model. Each concrete event or context names its type with addContextType;
 * the last name added is written as "type".
 */
public class Data implements JsonSerializer {
    private final List<String> contextTypes = new ArrayList<>();

    public void addContextType(String type) {
        contextTypes.add(type);
    }

    public List<String> getContextTypes() {
        return Collections.unmodifiableList(contextTypes);
    }

    public String getType() {
        return contextTypes.isEmpty() ? null : contextTypes.get(contextTypes.size() - 1);
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        String type = getType();
        if (type != null) {
            json.put("type", type);
        }
        return json;
    }
}
