package com.netflix.mediaclient.util;

import com.google.gson.Gson;

/**
 * The process-wide Gson instance that the SDK reads and writes its stored JSON with (Gson is
 * immutable and thread-safe, so one instance serves every caller).
 */
public final class JsonUtils
{
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static Gson getGson() {
        return GSON;
    }
}
