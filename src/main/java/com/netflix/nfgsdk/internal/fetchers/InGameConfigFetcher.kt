/*
 * Sends the attribute map as key-value inputs in an in-game config GraphQL query and returns the
 * overridden config as a JSON string.
 */
package com.netflix.nfgsdk.internal.fetchers

import com.apollographql.apollo.api.Optional
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpInGameConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.type.KeyValueInput as BasicNetwork

internal class InGameConfigFetcher(
  private val attributes: Map<String, String>,
  private val client: GraphQLClient
) {
  suspend fun fetchJson(): String? {
    val response = client.execute(
      NgpInGameConfigQuery(toNetworks())
    ).dataAssertNoErrors().ngpInGameConfig.overriddenInGameConfig

    // A String is passed through unchanged, null stays null, and any other object is serialised
    // with the shared Gson instance.
    return when (response) {
      is String -> response
      null -> null
      else -> JsonUtils.getGson().toJson(response)
    }
  }

  /**
   * Each map entry becomes one input, with both name and value marked present.
   */
  private fun toNetworks() = attributes.map { (name, value) ->
    BasicNetwork(
      Optional.Present(name),
      Optional.Present(value),
    )
  }
}
