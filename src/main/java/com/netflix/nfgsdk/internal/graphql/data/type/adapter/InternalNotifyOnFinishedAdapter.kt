/*
 * Converts NotifyOnFinishedType to and from its raw string in GraphQL JSON: fromRawValue reads the
 * string and rawValue writes it, so the two directions mirror each other.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NotifyOnFinishedType

object InternalNotifyOnFinishedAdapter : Adapter<NotifyOnFinishedType> {
  override
      /**
       * The non-null assertion throws if nextString yields null, so a JSON null never becomes a
       * value.
       */
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotifyOnFinishedType =
      NotifyOnFinishedType.fromRawValue(reader.nextString()!!)


  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NotifyOnFinishedType,
  ) {
    // Writing rawValue lets fromJson rebuild the same constant.
    writer.value(value.rawValue)
  }
}
