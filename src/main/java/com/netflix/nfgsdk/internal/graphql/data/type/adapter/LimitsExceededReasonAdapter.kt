/*
 * Lets the Apollo GraphQL runtime read and write NGPLimitsExceededErrorType as a JSON string.
 * fromJson hands the string it reads to NGPLimitsExceededErrorType.fromRawValue, and toJson writes
 * the value's rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLimitsExceededErrorType

public object LimitsExceededReasonAdapter : Adapter<NGPLimitsExceededErrorType> {
  /**
   * A JSON null makes nextString() return null, and the !! turns that into a NullPointerException
   * before fromRawValue is reached.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NGPLimitsExceededErrorType = NGPLimitsExceededErrorType.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NGPLimitsExceededErrorType,
  ) {
    writer.value(value.rawValue)
  }
}
