package com.netflix.mediaclient.util

import com.google.gson.Gson

/**
 * The Gson that serializes the SDK's own objects to JSON (in-game events, fetched configs): the
 * process-wide one of [JsonUtils].
 */
object SystemMetricsCollector {
    @JvmStatic
    fun getGson(): Gson = JsonUtils.getGson()

    @JvmStatic
    fun serializer(): Gson = JsonUtils.getGson()
}
