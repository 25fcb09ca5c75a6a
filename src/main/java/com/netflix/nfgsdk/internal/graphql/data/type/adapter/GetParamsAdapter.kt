/*
 * Converts ParamsType to and from its raw string form in GraphQL JSON by reading one string token
 * on input and writing the value's rawValue on output.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ParamsType

public object GetParamsAdapter : Adapter<ParamsType> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParamsType {
    // The !! makes a null token fail here with a NullPointerException instead of passing null to
    // fromRawValue.
    val rawValue = reader.nextString()!!
    return ParamsType.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ParamsType,
  ) {
    writer.value(value.rawValue)
  }
}
