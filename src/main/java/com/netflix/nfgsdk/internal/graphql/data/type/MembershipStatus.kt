/*
 * Maps membership-status strings from GraphQL data to enum constants. The companion object holds
 * the schema enum description and a lookup that tolerates strings it does not recognise.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class MembershipStatus(
  val rawValue: String,
) {
  CURRENT_MEMBER("CURRENT_MEMBER"),
  FORMER_MEMBER("FORMER_MEMBER"),
  NEVER_MEMBER("NEVER_MEMBER"),
  NON_REGISTERED_MEMBER("NON_REGISTERED_MEMBER"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    public val type: EnumType = EnumType(
      "MembershipStatus",
      listOf("CURRENT_MEMBER",
        "FORMER_MEMBER",
        "NEVER_MEMBER",
        "NON_REGISTERED_MEMBER")
    )

    /**
     * The lookup compares against every constant's rawValue. An unmatched string such as "TRIAL"
     * returns UNKNOWN__ rather than throwing.
     */
    public fun fromRawValue(rawValue: String): MembershipStatus = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
