// Stand-in for com.deltadna.android.sdk.Event (deltaDNA analytics SDK; see DDNA): an event's name and the
// parameters put on it, in order.
package com.deltadna.android.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class Event {
    public final String name;
    private final Map<String, Object> mParams = new LinkedHashMap<>();

    public Event(String name) {
        this.name = name;
    }

    public Event putParam(String key, Object value) {
        mParams.put(key, value);
        return this;
    }

    public Map<String, Object> getParams() {
        return new LinkedHashMap<>(mParams);
    }

    @Override
    public String toString() {
        return name + mParams;
    }
}
