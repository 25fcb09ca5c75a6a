package com.netflix.nfgsdk.internal.experimentation

import com.apollographql.apollo.api.Optional
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpInGameConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.type.KeyValueInput

/**
 * Fetches the player's game config (NgpInGameConfig) for a context of key/value pairs, as a JSON
 * string; null when the server has no config for that context.
 */
class PlayerConfigFetcher(
    private val context: Map<String, String>,
    private val source: GraphQLClient,
) {
    suspend fun fetch(): String? {
        val params = context.map { (key, value) -> KeyValueInput(Optional.present(key), Optional.present(value)) }
        val config = source.query(NgpInGameConfigQuery(params)).dataAssertNoErrors.ngpInGameConfig.overriddenInGameConfig
        return when (config) {
            null -> null
            is String -> config
            else -> JsonUtils.getGson().toJson(config)
        }
    }
}
