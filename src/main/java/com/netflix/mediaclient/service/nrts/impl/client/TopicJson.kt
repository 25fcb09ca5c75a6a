/*
 * Builds a fresh compact Json instance that writes default values and leaves out null properties.
 */
package com.netflix.mediaclient.service.nrts.impl.client

import kotlinx.serialization.json.Json

object TopicJson {
    @JvmStatic
    fun json(): Json {
        val json = Json {
            encodeDefaults = true
            prettyPrint = false
            explicitNulls = false
        }
        return json
    }
}
