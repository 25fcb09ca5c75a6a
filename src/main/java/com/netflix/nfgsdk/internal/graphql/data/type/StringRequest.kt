package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class StringRequest(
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
    fun fromRawValue(`value`: String): StringRequest = StringRequest.entries.firstOrNull {
        it.string == `value` } ?: StringRequest.UNKNOWN__

  /**
   * Schema enum name with the values it knows, which excludes UNKNOWN__.
   */
  val type: EnumType = EnumType("NGPSocial_EvidenceType", listOf("SAME_ACCOUNT"))
  }
}
