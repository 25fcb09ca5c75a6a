package com.netflix.nfgsdk.internal.graphql.impl.transport

import com.netflix.nfgsdk.internal.graphql.impl.client.NetflixApolloClientHolder
import com.netflix.nfgsdk.internal.graphql.impl.client.NetflixGraphQlConfig

// The GraphQL client's parts under the names GraphQlClientFactory builds them by: the endpoint and
// its data-request sender, and the Apollo client over them (no request tracker).
typealias RequestSenderTransport = NetflixGraphQlConfig

fun TransportExecutor(transport: RequestSenderTransport) = NetflixApolloClientHolder(transport, null)
