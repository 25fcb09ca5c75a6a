/*
 * Turns GraphQL string values into enum constants by exact match on rawValue, falling back to
 * UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class RequestResourceLocationType(
    val rawValue: String
) {
  PASSPORT_INVALID("PASSPORT_INVALID"),
  UNEXPECTED_INTERNAL_FAILURE("UNEXPECTED_INTERNAL_FAILURE"),
  FAILED_TO_CREATE_GAMING_WEBSOCKET_ACCESS_TOKEN("FAILED_TO_CREATE_GAMING_WEBSOCKET_ACCESS_TOKEN"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Lists only the three server values; UNKNOWN__ is client-side.
     */
    val type: EnumType = EnumType(
      name = "NGPCreateGamingWebSocketAccessTokenReason",
      values = listOf("PASSPORT_INVALID","UNEXPECTED_INTERNAL_FAILURE","FAILED_TO_CREATE_GAMING_WEBSOCKET_ACCESS_TOKEN")
    )

    /**
     * Example: "passport_invalid" differs in case, so returns UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): RequestResourceLocationType = RequestResourceLocationType.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
