package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * The input NGPInGameConfigCustomContextKeyValuePair: one custom-context key with its value, both
 * optional.
 */
data class KeyValueInput(
  val key: Optional<String?> = Optional.Absent,
  val value: Optional<String?> = Optional.Absent,
)
