package com.netflix.android.org.json;

/**
 * The fork's JSON exception. The fork hands its work on to Android's org.json; failures of that
 * library come out as this type.
 */
public class JSONException extends org.json.JSONException {
    public JSONException(String message) {
        super(message);
    }

    public JSONException(Throwable cause) {
        super(cause);
    }

    interface Call<T> {
        T run() throws org.json.JSONException;
    }

    static <T> T call(Call<T> call) throws JSONException {
        try {
            return call.run();
        } catch (JSONException e) {
            throw e;
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    /** Nested org.json objects and arrays become the fork's own, so callers can tell them apart by type. */
    static Object fork(Object value) {
        if (value instanceof org.json.JSONObject && !(value instanceof JSONObject)) {
            return new JSONObject(fields((org.json.JSONObject) value));
        }
        if (value instanceof org.json.JSONArray && !(value instanceof JSONArray)) {
            final org.json.JSONArray array = (org.json.JSONArray) value;
            final java.util.List<Object> items = new java.util.ArrayList<Object>();
            for (int i = 0; i < array.length(); i++) items.add(fork(array.opt(i)));
            return new JSONArray(items);
        }
        return value;
    }

    static java.util.Map<String, Object> fields(org.json.JSONObject object) {
        final java.util.Map<String, Object> fields = new java.util.LinkedHashMap<String, Object>();
        for (java.util.Iterator<String> it = object.keys(); it.hasNext(); ) {
            final String name = it.next();
            fields.put(name, fork(object.opt(name)));
        }
        return fields;
    }
}
