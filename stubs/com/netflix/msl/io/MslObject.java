/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.io;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map of named values. */
public class MslObject {
    private final Map<String, Object> map = new LinkedHashMap<String, Object>();

    /**
     * A null key is stored in this stub, unlike the library's MslObject, which throws
     * IllegalArgumentException.
     */
    public MslObject put(final String key, final Object value) {
        if (value == null) map.remove(key); else map.put(key, value);
        return this;
    }

    public Object opt(final String key) { return map.get(key); }

    public String optString(final String key, final String defaultValue) {
        final Object value = map.get(key);
        return (value instanceof String) ? (String) value : defaultValue;
    }

    public int getInt(final String key) throws MslEncoderException {
        final Object value = map.get(key);
        if (value instanceof Number) return ((Number) value).intValue();
        throw new MslEncoderException("MslObject[" + key + "] is not a number.");
    }

    public byte[] getBytes(final String key) throws MslEncoderException {
        final Object value = map.get(key);
        if (value instanceof byte[]) return (byte[]) value;
        throw new MslEncoderException("MslObject[" + key + "] is not binary data.");
    }

    public byte[] optBytes(final String key) {
        final Object value = map.get(key);
        return (value instanceof byte[]) ? (byte[]) value : null;
    }

    public String getString(final String key) throws MslEncoderException {
        final Object value = map.get(key);
        if (value instanceof String) return (String) value;
        throw new MslEncoderException("MslObject[" + key + "] is not a string.");
    }

    @Override
    public String toString() { return map.toString(); }
}
