/*
 * Thin extension aliases over the generated WebsocketAccessTokenMutation types. The call forwards
 * to the client's mutate with the mutation alone. The answer is read from Data to the token
 * response and its typename, then to its success branch (token and nonce) or its failure branch
 * (reason).
 */
package com.netflix.mediaclient.service.websocket.gwat

import com.netflix.mediaclient.network.http.request.priority.RequestPriority
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.WebsocketAccessTokenMutation

// The access-token mutation and its answer under the names GwatFetcher reads.
@Suppress("UNUSED_PARAMETER")
internal suspend fun GraphQLClient.executeMutation(mutation: WebsocketAccessTokenMutation, priority: RequestPriority) =
    mutate(mutation)

/**
 * Each alias below forwards to one generated field unchanged, so its nullability is that field's.
 */
internal val WebsocketAccessTokenMutation.Data.tokenResponse get() = ngpCreateGamingWebSocketAccessToken
internal val WebsocketAccessTokenMutation.NgpCreateGamingWebSocketAccessToken.typename get() = __typename
internal val WebsocketAccessTokenMutation.NgpCreateGamingWebSocketAccessToken.onSuccess
    get() = onNGPCreateGamingWebSocketAccessTokenSuccess
internal val WebsocketAccessTokenMutation.NgpCreateGamingWebSocketAccessToken.onFailure
    get() = onNGPCreateGamingWebSocketAccessTokenFailure
internal val WebsocketAccessTokenMutation.OnNGPCreateGamingWebSocketAccessTokenSuccess.gwat get() = gamingWebSocketAccessToken
internal val WebsocketAccessTokenMutation.OnNGPCreateGamingWebSocketAccessTokenSuccess.nonce get() = nonceB64
/**
 * The failure's reason field, exposed as-is under this name.
 */
internal val WebsocketAccessTokenMutation.OnNGPCreateGamingWebSocketAccessTokenFailure.errorCode get() = reason
