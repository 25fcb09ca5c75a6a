package com.netflix.nfgsdk.internal.graphql.impl

import com.netflix.nfgsdk.internal.graphql.impl.client.NetflixApolloClientHolder

/** The GraphQL client over an Apollo client, under the name GraphQlClientFactory creates it by (no request tracker). */
fun GraphQlClientImpl(holder: NetflixApolloClientHolder) = ApolloMetricsClient(holder, null)
