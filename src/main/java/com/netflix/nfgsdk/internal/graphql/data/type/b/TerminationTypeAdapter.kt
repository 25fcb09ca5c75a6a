package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.TerminationType

/**
 * Maps this enum to and from its raw JSON string.
 */
public object TerminationTypeAdapter : Adapter<TerminationType> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TerminationType {
    // A JSON null throws NullPointerException here instead of reaching fromRawValue.
    val rawValue = reader.nextString()!!
    return TerminationType.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TerminationType,
  ) {
    writer.value(value.rawValue)
  }

  /**
   * Writes the same output as toJson, and is reachable as a static method from Java.
   */
  @JvmStatic
  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TerminationType,
  ) {
    writer.value(value.rawValue)
  }
}
