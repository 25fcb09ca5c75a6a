package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Input of the create-transfer-token mutation: the session token the transfer is made for.
 */
data class SessionTokenImpl(
  val sessionToken: String,
)
