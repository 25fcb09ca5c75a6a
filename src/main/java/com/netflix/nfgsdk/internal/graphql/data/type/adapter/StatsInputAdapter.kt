/*
 * Serializes an NGPStat_SubmitStatValueAsIntInput for a GraphQL request as three required fields,
 * always written in the same order. The type is input-only, and fromJson throws if it is ever used
 * to parse a response.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NGPStat_SubmitStatValueAsIntInput

object StatsInputAdapter : Adapter<NGPStat_SubmitStatValueAsIntInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPStat_SubmitStatValueAsIntInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NGPStat_SubmitStatValueAsIntInput,
  ) {
    // Example: name "wins", value 3 and key "k1" give
    // "statDefinitionName":"wins","statValue":3,"idempotentKey":"k1" inside the caller's object.
    writer.name("statDefinitionName")
    StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)
    writer.name("statValue")
    // IntAdapter writes a JSON number, not a string.
    IntAdapter.toJson(writer, customScalarAdapters, value.statValue)
    writer.name("idempotentKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
  }
}
