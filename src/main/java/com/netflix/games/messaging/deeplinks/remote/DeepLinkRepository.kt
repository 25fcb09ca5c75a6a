/*
 * Implements DeepLinkDataSource over a GraphQL client. Each call builds a one-shot GenerateLink or
 * GetLinkContext from its arguments and returns that object's fetch result, so Apollo failures
 * come back inside the result instead of being thrown.
 */
package com.netflix.games.messaging.deeplinks.remote

import com.netflix.games.ResultHolder as ResultWithRequestId
import com.netflix.games.messaging.deeplinks.data.DeepLinkDataSource
import com.netflix.games.messaging.deeplinks.DeepLinkContext
import java.net.URL

internal class DeepLinkRepository(
    private val client: com.netflix.nfgsdk.internal.graphql.client.GraphQLClient) : DeepLinkDataSource {

    override suspend fun generateLink(linkId: String, authToken: String, payload: String?):
            ResultWithRequestId<URL> {
        return GenerateLink(client, linkId, authToken, payload).fetch()
    }

    override suspend fun getLinkContext(linkId: String, authToken: String, deviceId: String):
            ResultWithRequestId<DeepLinkContext> {
        return GetLinkContext(client, linkId, authToken, deviceId).fetch()
    }
}
