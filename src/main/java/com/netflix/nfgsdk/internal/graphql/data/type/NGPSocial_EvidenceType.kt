package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class NGPSocial_EvidenceType(
  val string: String,
) {

  SAME_ACCOUNT("SAME_ACCOUNT"),

  /**
   * This is the fallback for unrecognized strings. It is left out of type's value list.
   */
  UNKNOWN__("UNKNOWN__"),
  ;


    companion object {

    // Unrecognized values map to UNKNOWN__.
    fun fromRawValue(`value`: String): NGPSocial_EvidenceType = NGPSocial_EvidenceType.entries.firstOrNull {
        it.string == `value` } ?: NGPSocial_EvidenceType.UNKNOWN__

  /**
   * Schema enum name with the values it knows, which excludes UNKNOWN__.
   */
  val type: EnumType = EnumType("NGPSocial_EvidenceType", listOf("SAME_ACCOUNT"))
  }
}
