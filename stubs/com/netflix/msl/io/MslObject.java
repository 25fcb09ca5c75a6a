/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.io;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map of named values. */
public class MslObject {
    private final Map<String, Object> map = new LinkedHashMap<String, Object>();

    public MslObject put(final String key, final Object value) {
        if (value == null) map.remove(key); else map.put(key, value);
        return this;
    }

    public Object opt(final String key) { return map.get(key); }

    public String getString(final String key) throws MslEncoderException {
        final Object value = map.get(key);
        if (value instanceof String) return (String) value;
        throw new MslEncoderException("MslObject[" + key + "] is not a string.");
    }

    @Override
    public String toString() { return map.toString(); }
}
