/*
 * Maps the Write enum to and from one JSON string. Besides the Adapter pair fromJson and toJson,
 * readValue and writeValue expose the same conversion as ordinary public functions.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.Write

object WriteAdapter : Adapter<Write> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Write =
      Write.fromRawValue(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Write
  ) {
    writer.value(value.rawValue)
  }

  /**
   * Has the same body as fromJson, so both read paths accept and reject the same inputs, and a
   * null string throws at the !!.
   */
  public fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Write =
      Write.fromRawValue(reader.nextString()!!)

  /**
   * Mirrors toJson by writing rawValue, so readValue can map the string back through fromRawValue.
   */
  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Write
  ) {
    writer.value(value.rawValue)
  }
}
