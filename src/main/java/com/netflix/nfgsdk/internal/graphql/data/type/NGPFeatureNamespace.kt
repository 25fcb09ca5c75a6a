/*
 * Enumerates feature namespaces, each carrying its wire string in rawValue, and maps incoming
 * strings back to constants, with UNKNOWN__ catching any value not listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class NGPFeatureNamespace(
  val rawValue: String,
) {
  SOCIAL("SOCIAL"),
  OAUTH_LOGIN("OAUTH_LOGIN"),
  GUEST("GUEST"),
  KIDS_GAME("KIDS_GAME"),
  BACKTRACE_ATTACHMENT("BACKTRACE_ATTACHMENT"),
  CLCS_LOGIN("CLCS_LOGIN"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Lists only the six schema values; UNKNOWN__ exists only on the client side and is left out
     * here.
     */
    private val typeValue: EnumType = EnumType("NGPFeature_Namespace",
        listOf("SOCIAL", "OAUTH_LOGIN", "GUEST", "KIDS_GAME", "BACKTRACE_ATTACHMENT", "CLCS_LOGIN")
      )

    val type: EnumType get() = typeValue

    /**
     * Matching is exact and case-sensitive: "GUEST" gives GUEST, while "guest" or any unlisted
     * server value gives UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): NGPFeatureNamespace = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
