/*
 * Converts PinotEntityKind to and from its JSON string form, using rawValue on write and
 * fromRawValue on read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.PinotEntityKind

public object PinotEntityKind_ResponseAdapter : Adapter<PinotEntityKind> {
  /**
   * The !! makes a JSON null fail here with a NullPointerException before fromRawValue is called.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotEntityKind = PinotEntityKind.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotEntityKind,
  ) {
    // The enum is written as its rawValue string.
    writer.value(value.rawValue)
  }
}
