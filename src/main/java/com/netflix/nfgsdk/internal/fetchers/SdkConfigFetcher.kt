/*
 * Fetches the SDK config for one set of Android params with a single GraphQL query and returns its
 * ngpSdkConfig field.
 */
package com.netflix.nfgsdk.internal.fetchers

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSdkConfigParams
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAndroidSdkConfigParams

/**
 * presentIfNotNull wraps priority, and because priority is non-null, the params are always sent as
 * Present.
 */
internal class SdkConfigFetcher(
  private val priority: NGPAndroidSdkConfigParams,
  private val client: GraphQLClient
) {
  /**
   * dataAssertNoErrors throws on GraphQL errors rather than returning null.
   */
  suspend fun fetchSdkConfig() =
    client.query(
      NgpSdkConfigQuery(
        NGPSdkConfigParams(Optional.presentIfNotNull(priority))
      )
    ).dataAssertNoErrors.ngpSdkConfig
}
